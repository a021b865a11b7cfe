/*
 * Runs the group chat screen. It reads the stored email, user type and user id once, loads the
 * message thread from the chat rooms address, and posts new messages to that same address. A long
 * press sends a message's attachment JSON to a student record chosen by unique id. All requests
 * share one lazily created Volley queue, which onDestroy stops. A successful send reloads the
 * whole thread, and each load refills messageArrayList in place so the adapter holding that list
 * shows the new data after notifyDataSetChanged.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Adapters.ChatImgAttachment;
import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The group chat: the thread from chat_rooms, an input box to post to it, and a long press on a
 * message with attachments to add them to a student's record (get_unique_id_for_chat).
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    EditText inputMessage;
    Button btnSend;
    /**
     * This is the list the adapter was built with. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    ArrayList<Message> messageArrayList;
    ChatRoomThreadAdapter mAdapter;
    private SharedPreferenceManager sharedPrefMgr;
    String email, user_type, user_id;
    private RequestQueue chatRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);

        // The three values are read between connectDB and closeDB and reused by every request. A
        // key that was never stored comes back as "" (see SharedPreferenceManager.getString).
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        user_id = sharedPrefMgr.getString("user_id");
        sharedPrefMgr.closeDB();

        recyclerView = (RecyclerView) findViewById(R.id.chatRecyclerView);
        inputMessage = (EditText) findViewById(R.id.chatMessageInput);
        btnSend = (Button) findViewById(R.id.chatSendBtn);

        messageArrayList = new ArrayList<>();
        // Messages whose user id equals the stored user_id are drawn as this user's own.
        mAdapter = new ChatRoomThreadAdapter(this, messageArrayList, user_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new ChatImgAttachment.RecyclerTouchListener(getApplicationContext(), recyclerView, new ChatImgAttachment.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
                // attachments is "" for a message without attachments, because FetchChatThread
                // never stores null, so the length check skips plain messages.
                String attachments = messageArrayList.get(position).getAttachments();
                if (attachments.length() > 0) {
                    AddAttachmentsToStudent(attachments);
                }
            }
        }));

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = inputMessage.getText().toString().trim();
                // The text was trimmed first, so input made only of whitespace is rejected here
                // and never posted.
                if (message.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter a message", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendMessage(message);
            }
        });

        FetchChatThread();

        // Registers this device's push token for the chat (any key but subscribe/unsubscribe registers).
        Intent gcmIntent = new Intent(this, GcmIntentService.class);
        // GcmIntentService receives the "register" key once per creation of this activity.
        gcmIntent.putExtra(GcmIntentService.KEY, "register");
        startService(gcmIntent);
    }

    private RequestQueue getChatRequestQueue() {
        // The queue is created on first use so that all three request kinds share it. onDestroy
        // stops it only if it was made.
        if (chatRequestQueue == null) {
            chatRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return chatRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (chatRequestQueue != null) {
            // This stops the shared queue's dispatchers. It is not restarted, so no request should
            // be added after this point.
            chatRequestQueue.stop();
        }
        super.onDestroy();
    }

    private void FetchChatThread() {
        RequestQueue requestQueue = getChatRequestQueue();
        // POSTs email and user_type. The reply must be a JSON array of message objects with
        // user_id, username, message, email and created_at, and optionally replay_msg,
        // replay_msg_user and attachments. A JSONException is only printed.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.chatRoomsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("chat thread : " + response);
                try {
                    JSONArray messages = new JSONArray(response);
                    // Clearing before refilling makes each load replace the whole thread instead
                    // of appending to it.
                    messageArrayList.clear();
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject msg = messages.getJSONObject(i);
                        User user = new User(msg.getString("user_id"), msg.getString("username"));
                        // Attachments: {key: {"file_path": ...}}; the first four paths are the
                        // message's thumbnails, null when there are fewer.
                        String attachments = "";
                        String[] attachImgs = new String[4];
                        // optJSONObject gives null when attachments is missing or not an object.
                        // Such a message keeps "" and four null paths.
                        JSONObject attachObj = msg.optJSONObject("attachments");
                        if (attachObj != null && attachObj.length() > 0) {
                            attachments = attachObj.toString();
                            Iterator<String> keys = attachObj.keys();
                            // Paths are taken in the order keys() yields them. For example, six
                            // attachments fill attachImgs[0..3] from the first four keys, and the
                            // other two appear only in the JSON text.
                            for (int a = 0; a < 4 && keys.hasNext(); a++) {
                                attachImgs[a] = attachObj.getJSONObject(keys.next()).getString("file_path");
                            }
                        }
                        // optString gives "" for a missing reply field, while a missing getString
                        // field throws and ends the parse.
                        messageArrayList.add(new Message(user, msg.getString("message"), msg.getString("email"),
                                msg.optString("replay_msg"), msg.optString("replay_msg_user"), msg.getString("created_at"), attachments,
                                attachImgs[0], attachImgs[1], attachImgs[2], attachImgs[3]));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Scrolls to the newest message, which is at the end. An empty thread is
                    // skipped because size()-1 would be -1.
                    if (messageArrayList.size() > 0) {
                        recyclerView.scrollToPosition(messageArrayList.size() - 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void SendMessage(final String message) {
        RequestQueue requestQueue = getChatRequestQueue();
        // Posts to the same address as FetchChatThread with a message parameter added. The reply
        // is an object whose status is the string "true" on success.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.chatRoomsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("chat send : " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the input is cleared and the whole thread is fetched again,
                    // rather than adding the sent message locally. Otherwise the server's message
                    // is shown and the typed text stays in the box.
                    if (jsonObject.getString("status").equals("true")) {
                        inputMessage.setText("");
                        FetchChatThread();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("user_type", user_type);
                params.put("message", message);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Asks for a student's unique id and adds the message's attachments to that student's record.
     */
    private void AddAttachmentsToStudent(final String attachments) {
        // This EditText, built in code, is the dialog's only content. The Add handler reads it at
        // the moment the button is pressed.
        final EditText uniqueIdEt = new EditText(this);
        uniqueIdEt.setHint("Student unique id, e.g. HYD_61602_123");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add attachments to student record");
        builder.setView(uniqueIdEt);
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String unique_id = uniqueIdEt.getText().toString().trim();
                // The dialog has already closed at this point, so an empty id only shows a toast
                // and the user must long-press again.
                if (unique_id.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter the student unique id", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestQueue requestQueue = getChatRequestQueue();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.addAttachmentToDocumentInGroupChat, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("chat attachments to ehr : " + response);
                        try {
                            // The server's message is shown whether the request succeeded or not.
                            // A reply without a message key is only printed.
                            Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("unique_id", unique_id);
                        // The attachment JSON text stored in the Message is sent unchanged.
                        params.put("attachments", attachments);
                        params.put("email", email);
                        params.put("user_type", user_type);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }
        });
        builder.show();
    }
}
