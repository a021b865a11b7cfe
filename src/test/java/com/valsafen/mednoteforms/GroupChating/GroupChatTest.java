/*
 * Drives the group chat screen end to end against BackendServer. Before each test the user logs in
 * afresh and the test waits for the message list to fill. Tests then find rows by message text,
 * send text, tap attachments, or run the push-token service. Rows are found by searching from the
 * end of the list and scrolling the match into view, so a repeated text resolves to its newest
 * copy. Sent texts carry System.nanoTime(), so a run does not match a message left on the server
 * by an earlier run.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valsafen.mednoteforms.Activities.PDFViewActivity;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group chat of havik logins: the thread, sending, attachments by type, and the push-token registration. */
@RunWith(AppTestRunner.class)
public class GroupChatTest {
    MainActivity chat;

    @Before
    public void openChatAsHavik() throws Exception {
        AppTests.backend();
        // The cast holds only if this login lands on MainActivity; any other landing screen fails
        // setup with a ClassCastException.
        chat = (MainActivity) AppTests.login("havik.technical@school.example", "chat1234");
        // The boolean result is ignored, so a thread that never loads shows up as failing
        // assertions in the tests rather than here.
        AppTests.settle(() -> chat.messageArrayList.size() > 0, 10000);
    }

    int indexOf(String text) {
        // Walks backwards so the most recent matching message wins, and returns -1 when no message
        // has that text.
        for (int i = chat.messageArrayList.size() - 1; i >= 0; i--) if (chat.messageArrayList.get(i).getMessage().equals(text)) return i;
        return -1;
    }

    View row(String text) {
        int i = indexOf(text);
        // RecyclerView binds only rows near the viewport, and findViewHolderForAdapterPosition
        // gives null for unbound ones. The list is therefore scrolled first, and the helper waits
        // until the holder exists.
        chat.recyclerView.scrollToPosition(i);
        AppTests.settle(() -> chat.recyclerView.findViewHolderForAdapterPosition(i) != null, 3000);
        return chat.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    void send(String text) {
        chat.inputMessage.setText(text);
        chat.btnSend.performClick();
    }

    @Test
    public void threadShowsTheSeededMessages() {
        View own = row("Please update the app to version 2.7.");
        assertEquals("Havik Support", ((TextView) own.findViewById(R.id.senderName)).getText().toString());
        // Expects view type 100, the same type a message sent by this login gets in
        // twoSentMessagesShowInTheThread.
        assertEquals(100, chat.mAdapter.getItemViewType(indexOf("Please update the app to version 2.7.")));
        View hs = row("Seizure case raised for HYD_61602_1, photo attached.");
        // Compared exactly, so the double space before the bracket and the trailing space in the
        // sender label both matter.
        assertEquals("Ravi Kumar  ( 61602 HS ) ", ((TextView) hs.findViewById(R.id.senderName)).getText().toString());
        // A message with an attachment shows its first image slot.
        assertEquals(View.VISIBLE, hs.findViewById(R.id.chatimg1).getVisibility());
    }

    @Test
    public void aMessageOfTheSameDayAYearAgoShowsItsDate() {
        // A timestamp exactly one year back goes in as yyyy-MM-dd HH:mm:ss and must come out as dd
        // LLL, hh:mm a. For example, 14:05 on the 3rd of March a year ago is expected as 03 Mar,
        // 02:05 PM in an English locale.
        Calendar sent = Calendar.getInstance();
        sent.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("dd LLL, hh:mm a").format(sent.getTime()),
                ChatRoomThreadAdapter.getTimeStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sent.getTime())));
    }

    @Test
    public void twoSentMessagesShowInTheThread() {
        String first = "Server restart at noon " + System.nanoTime(), second = "Done, all good " + System.nanoTime();
        send(first);
        assertTrue(AppTests.settle(() -> indexOf(first) >= 0, 10000));
        send(second);
        // Requires the second text to sit directly after the first, proving the order of sending
        // is kept.
        assertTrue(AppTests.settle(() -> indexOf(second) == indexOf(first) + 1, 10000));
        // The input box is cleared after a send.
        assertEquals("", chat.inputMessage.getText().toString());
        assertEquals(second, ((TextView) row(second).findViewById(R.id.message)).getText().toString());
        assertEquals(100, chat.mAdapter.getItemViewType(indexOf(second)));
    }

    @Test
    public void emptyMessageIsNotSent() {
        int before = chat.messageArrayList.size();
        // Whitespace-only text counts as empty, so the send is refused with a toast.
        send("   ");
        // The condition is never true, so this just runs the looper for one second, giving any
        // wrongly started send time to add a row.
        AppTests.settle(() -> false, 1000);
        assertEquals("Enter a message", ShadowToast.getTextOfLatestToast());
        assertEquals(before, chat.messageArrayList.size());
    }

    @Test
    public void imageAttachmentOpensTheAttachmentList() throws Exception {
        // Tapping the image of a single-attachment message opens the list screen rather than a
        // viewer.
        row("Seizure case raised for HYD_61602_1, photo attached.").findViewById(R.id.chatimg1).performClick();
        Activity list = AppTests.follow(chat, 3000);
        assertTrue(list instanceof ChatImgsList);
        assertEquals(1, ((ChatImgsList) list).attachItemsPojo.size());
        assertTrue(((ChatImgsList) list).attachItemsPojo.get(0).getAttachedImg().endsWith("/uploads/requests/att1.png"));
    }

    @Test
    public void pdfAttachmentOpensThePdfViewAndTheBadgeListsAll() throws Exception {
        View pdf = row("Discharge summary of HYD_61602_1 attached.");
        // This message holds two attachments: the first fills the image slot and the badge counts
        // the rest, so 2 gives +1.
        assertEquals("+1", ((TextView) pdf.findViewById(R.id.chatimageCount)).getText().toString());
        pdf.findViewById(R.id.chatimg1).performClick();
        // Only the intent is checked; the PDF screen is not brought up, so nextStarted is used
        // instead of follow.
        Intent next = AppTests.nextStarted(chat);
        assertEquals(PDFViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("img").endsWith("/uploads/chat/discharge1.pdf"));
        // Tapping the badge opens the list with every attachment, both files here.
        pdf.findViewById(R.id.chatimageCount).performClick();
        assertEquals(2, ((ChatImgsList) AppTests.follow(chat, 3000)).attachItemsPojo.size());
    }

    @Test
    public void serviceRegistersThePushToken() {
        // The service was queued during login, and getNextStartedService takes it off the
        // application's queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        final boolean[] sent = new boolean[1];
        // The receiver is registered before the service runs, so its broadcast cannot be missed.
        LocalBroadcastManager.getInstance(chat).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { sent[0] = true; }
        }, new IntentFilter("sentTokenToServer"));
        // Runs the service by hand with flags 0 and start id 1, since Robolectric only records the
        // start request.
        Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
        assertTrue(AppTests.settle(() -> sent[0], 10000));
        // The token the app holds must equal what BackendServer stored under key 701.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), BackendServer.token("701"));
    }
}
