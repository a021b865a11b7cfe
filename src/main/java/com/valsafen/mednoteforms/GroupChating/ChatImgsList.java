/*
 * Shows a horizontal list of one chat message's attachments, built from a JSON object passed in
 * the launching intent under "chatattachments". Each value in that object must hold a "file_path",
 * which is appended to the server's base path to form one list item. A long press on an item opens
 * the video or PDF viewer, chosen by the URL's extension.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsafen.mednoteforms.Activities.PDFViewActivity;
import com.valsafen.mednoteforms.Activities.VideoViewActivity;
import com.valsafen.mednoteforms.Adapters.ChatImgAttachment;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatImgsList extends AppCompatActivity {
    ArrayList<AttachItemsPojo> attachItemsPojo;
    String chatAttachments;
    ChatImgAttachment chatImgAttachmentAdapter;
    String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_imgs_list);
        Intent intent1 = this.getIntent();
        Bundle b1 = intent1.getExtras();
        // The intent must carry extras with this key. A missing extras bundle or a null string
        // fails with a NullPointerException here or at the length check below, before anything is
        // shown.
        chatAttachments = b1.getString("chatattachments");
        attachItemsPojo= new ArrayList();
        // An adapter over the still-empty list is attached first, so the RecyclerView has one even
        // when the JSON is empty or fails to parse.
        chatImgAttachmentAdapter = new ChatImgAttachment(getApplicationContext(),attachItemsPojo);
        RecyclerView recycleView = (RecyclerView)findViewById(R.id.chatAttachmentList);
        recycleView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(chatImgAttachmentAdapter);
        try {
            System.out.println("attachments chatattachments list : "+chatAttachments);
            if (chatAttachments.length() > 0){
                JSONObject json = new JSONObject(chatAttachments);
                // Items follow the key order the JSON object reports. A value that is not an
                // object, or that lacks "file_path", throws JSONException and ends the loop. Items
                // added before it stay in the shared list, but the replacement adapter, the touch
                // listener and the refresh below are all skipped.
                Iterator<String> keys = json.keys();
                while( keys.hasNext() ) {
                    String key = keys.next();
                    JSONObject attachmentitem = json.getJSONObject(key);
                    String attachimg = attachmentitem.getString("file_path");
                    image = "https://portal.example/PaaS/healthcare/" + attachimg;
                    attachItemsPojo.add(new AttachItemsPojo(image));
                }
                // A new adapter over the same, now filled list replaces the first one, so the
                // RecyclerView rebinds every row from scratch.
                chatImgAttachmentAdapter = new ChatImgAttachment(getApplicationContext(),attachItemsPojo);
                recycleView.setAdapter(chatImgAttachmentAdapter);

                recycleView.addOnItemTouchListener(new ChatImgAttachment.RecyclerTouchListener(getApplicationContext(), recycleView, new ChatImgAttachment.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {

                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        // Matching is by substring anywhere in the URL, so ".mp4" wins when both
                        // extensions appear. An item with neither does nothing, and a plain tap
                        // does nothing at all.
                        if (attachItemsPojo.get(position).getAttachedImg().contains(".mp4")){
                            AttachItemsPojo attachpojo = attachItemsPojo.get(position);
                            Intent videoview= new Intent(getApplicationContext(), VideoViewActivity.class);
                            videoview.putExtra("img",attachpojo.getAttachedImg());
                            startActivity(videoview);
                        }else if(attachItemsPojo.get(position).getAttachedImg().contains(".pdf")){
                            AttachItemsPojo attachpojo = attachItemsPojo.get(position);
                            final Intent fullimgintent1 = new Intent(getApplicationContext(), PDFViewActivity.class);
                            fullimgintent1.putExtra("img",attachpojo.getAttachedImg());
                            startActivity(fullimgintent1);
                        }
                    }
                }));
            }
            // This also runs for an empty string, refreshing whichever adapter is attached at that
            // point.
            chatImgAttachmentAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
