/*
 * Binds chat messages to RecyclerView rows, inflating one layout for the current user's own
 * messages and another for everyone else's. Each bind fills the text, the sender label and its
 * colour, a reply preview, a formatted time, up to four attachment thumbnails loaded with Picasso,
 * and a "+n" count of further attachments. Taps on the thumbnails or on the count start viewer
 * activities, passing the URL and the message's raw attachment JSON. The static today string is
 * set by the constructor, and getTimeStamp compares against it to choose between a time-only label
 * and a day-plus-time label.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Activities.PDFViewActivity;
import com.valsafen.mednoteforms.Activities.VideoViewActivity;
import com.valsafen.mednoteforms.GallaryView.SlideshowDialogFragment;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class ChatRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the current user's rows; getItemViewType gives every other sender's row a
     * larger value.
     */
    private int SELF = 100;
    private static String TAG = "ChatRoomThreadAdapter";
    ArrayList<AttachItemsPojo> attachItemsPojos;
    public static String replaymessageby = "";
    public static String replaymessage = "";
    SlideshowDialogFragment slideshowDialogFragment;
    private String userId;
    String first;
    String second;
    private ArrayList<Message> messageArrayList;
    private Context mContext;
    /**
     * This field is static, so all adapters and getTimeStamp share it. It holds the construction
     * day as yyyyMMdd and is never updated, so after midnight a long-lived adapter still treats
     * the previous day as today. Before any adapter exists it is null, and getTimeStamp always
     * takes the dated form.
     */
    private static String today;

    /**
     * Each message's user id is compared with userId to decide which rows use the self layout.
     */
    public ChatRoomThreadAdapter(Context mContext, ArrayList<Message> messageArrayList, String userId) {
        this.mContext = mContext;
        this.messageArrayList = messageArrayList;
        this.userId = userId;
        Calendar calendar = Calendar.getInstance();
        today = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than SELF, meaning every other sender's row, uses the other_chat layout.
        // Both layouts must define every id that ViewHolder looks up.
        if (viewType == SELF) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_item_self, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.other_chat, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messageArrayList.get(position);
        if (message.getUser().getId().equals(userId)) {
            return SELF;
        }
        // Each row from another user gets its own view type above SELF, derived from its position,
        // so such rows never share recycled views with one another or with SELF.
        return SELF + 1 + position;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Message message = messageArrayList.get(position);

        ((ViewHolder) holder).message.setText(message.getMessage());
        System.out.println("hyd 61602 : NJ , " + message.getUserEmail());
        // When the sender email contains ".hs", its second dot-separated token is shown after the
        // name; for example "abc.zone.hs" gives "Name  ( zone HS ) ". An email starting with ".hs"
        // yields only one token, and the second nextToken throws NoSuchElementException.
        if (message.getUserEmail().contains(".hs")) {
            StringTokenizer st = new StringTokenizer(message.getUserEmail(), ".");
            first = st.nextToken().toUpperCase();
            second = st.nextToken();
            ((ViewHolder) holder).senderName.setText(message.getUser().getName() + "  ( " + second + " HS ) ");
        } else {
            ((ViewHolder) holder).senderName.setText(message.getUser().getName());
        }
        // The reply preview is shown only when both reply fields are longer than one character,
        // and hidden only when both are empty. Any other combination leaves the views as the
        // recycled holder had them, which matters for the user's own rows because they all share
        // the SELF type.
        if (message.getReplayMsg().length()>1 && message.getReplayMsgUser().length()>1){
            ((ViewHolder) holder).replaylout.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).chartLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.border_hsf));
            ((ViewHolder) holder).replayMssg.setText(message.getReplayMsg());
            ((ViewHolder) holder).replayMsgUser.setText(message.getReplayMsgUser());
        }else if (message.getReplayMsg().length()<1 && message.getReplayMsgUser().length()<1){
            if (((ViewHolder) holder).replaylout.getVisibility() == View.VISIBLE) {
                ((ViewHolder) holder).replaylout.setVisibility(View.GONE);
                ((ViewHolder) holder).chartLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.white));
            }
        }


        Random rand = new Random();
        int r = rand.nextInt(256);
        int g = rand.nextInt(256);
        int b = rand.nextInt(256);

        System.out.println("chat email user  : "+message.getUserEmail());
        // The first matching substring sets the name colour, so an address containing both ".hs"
        // and ".dr" gets the ".hs" colour. With no match, the colour stays as the layout or an
        // earlier bind left it.
        if (message.getUserEmail().contains(".hs")) {
            ((ViewHolder) holder).senderName.setTextColor(Color.rgb(0, 0, 128));
        } else if (message.getUserEmail().contains(".dr")) {
            ((ViewHolder) holder).senderName.setTextColor(Color.rgb(128, 85, 0));
        } else if (message.getUserEmail().contains(".rhso")) {
            ((ViewHolder) holder).senderName.setTextColor(Color.rgb(0, 128, 0));
        } else if (message.getUserEmail().contains(".admin")) {
            ((ViewHolder) holder).senderName.setTextColor(Color.rgb(230, 0, 0));
        }
        else if (message.getUserEmail().contains(".technical")) {
            ((ViewHolder) holder).senderName.setTextColor(Color.rgb(28, 94, 15));
        }
        // The formatted time is computed here but placed in its view only after the attachment
        // block.
        String timestamp = getTimeStamp(message.getCreatedAt());
        System.out.println("created time adapter : " + timestamp);

        // Attachments arrive as a JSON string. Its entry count drives the "+n" badge, and the same
        // string is passed unchanged to the viewers.
        final String chatattachments = message.getAttachments();
        System.out.println("chating Attachments : " + chatattachments);

        try {
            System.out.println("attachments chatattachments full : "+chatattachments);
            // An empty string skips both the count and its listener, so a recycled holder keeps
            // its earlier count state. Invalid JSON is caught below with the same result.
            if (chatattachments.length() > 0){
                JSONObject json = new JSONObject(chatattachments);
                // i ends up as the number of attachments
                int i= 0;
                for (int[] actual = new int[json.length()]; i < actual.length; i++) {}
                System.out.println("others img count i : "+i);
                // The count shows attachments beyond the first thumbnail: three attachments show
                // "+2", and a single attachment hides the count.
                if(i > 1){
                    ((ViewHolder) holder).chatimageCount.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).chatimageCount.setText("+" +(i-1));
                }else{
                    ((ViewHolder) holder).chatimageCount.setVisibility(View.GONE);
                }

                ((ViewHolder) holder).chatimageCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent fullimgintent = new Intent(mContext, ChatImgsList.class);
                        // The context may not be an Activity, and starting an activity from such a
                        // context requires FLAG_ACTIVITY_NEW_TASK. Every launch in this adapter
                        // sets this flag.
                        fullimgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fullimgintent.putExtra("chatattachments",chatattachments);
                        mContext.startActivity(fullimgintent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ViewHolder) holder).timestamp.setText(timestamp);
        String chatimglist = message.getAttachImg();
        // The first thumbnail is visible whenever the message has a non-null first attachment
        // path, even an empty one.
        if(chatimglist!=null){
            ((ViewHolder) holder).chatimg1.setVisibility(View.VISIBLE);
        }else if (chatimglist == null || chatimglist.length() == 0){
            ((ViewHolder) holder).chatimg1.setVisibility(View.GONE);
        }
        // This URL is final so the click listener below can read it; it decides both the
        // placeholder now and the viewer on tap.
        final String fileimg = "https://portal.example/PaaS/healthcare/" + chatimglist;
        if(Utils.checkNullAndLength(fileimg)){
            Picasso.with(mContext).load(fileimg).into(((ViewHolder) holder).chatimg1);
            // Picasso replaces an earlier request aimed at the same ImageView. For video and PDF
            // files, the bundled play-button or PDF drawable is therefore shown instead of the
            // remote file.
            if(fileimg.contains(".mp4") || fileimg.contains(".MPEG4")){
                Picasso.with(mContext).load(R.drawable.playbutton).into(((ViewHolder) holder).chatimg1);
            }else if(fileimg.contains(".pdf")){
                Picasso.with(mContext).load(R.drawable.pdf).into(((ViewHolder) holder).chatimg1);
            }
        }else if(!Utils.checkNullAndLength(fileimg)){
            ((ViewHolder) holder).chatimg1.setVisibility(View.GONE);
        }

        String chatimglist2 = message.getAttachImg2();
        // Either branch leaves the second thumbnail hidden; the third and fourth thumbnails below
        // are handled the same way.
        if(chatimglist2!=null){
            ((ViewHolder) holder).chatimg2.setVisibility(View.GONE);
        }else if (chatimglist2 == null || chatimglist2.length() == 0){
            ((ViewHolder) holder).chatimg2.setVisibility(View.GONE);
        }
        final String fileimg2 = "https://portal.example/PaaS/healthcare/" + chatimglist2;
        // The check runs on the prefixed URL, so the result depends on how
        // Utils.checkNullAndLength treats that string rather than on the raw path.
        if(Utils.checkNullAndLength(fileimg2)){
            Picasso.with(mContext).load(fileimg2).into(((ViewHolder) holder).chatimg2);
        }else if(!Utils.checkNullAndLength(fileimg2)){
            ((ViewHolder) holder).chatimg2.setVisibility(View.GONE);
        }

        String chatimglist3 = message.getAttachImg3();
        if(chatimglist3!=null){
            ((ViewHolder) holder).chatimg3.setVisibility(View.GONE);
        }else if (chatimglist3 == null || chatimglist3.length() == 0){
            ((ViewHolder) holder).chatimg3.setVisibility(View.GONE);
        }
        final String fileimg3 = "https://portal.example/PaaS/healthcare/" + chatimglist3;
        if(Utils.checkNullAndLength(fileimg3)){
            Picasso.with(mContext).load(fileimg3).into(((ViewHolder) holder).chatimg3);
        }else if(!Utils.checkNullAndLength(fileimg3)){
            ((ViewHolder) holder).chatimg3.setVisibility(View.GONE);
        }

        String chatimglist4 = message.getAttachImg4();
        if(chatimglist4!=null){
            ((ViewHolder) holder).chatimg4.setVisibility(View.GONE);
        }else if (chatimglist4 == null || chatimglist4.length() == 0){
            ((ViewHolder) holder).chatimg4.setVisibility(View.GONE);
        }
        final String fileimg4 = "https://portal.example/PaaS/healthcare/" + chatimglist4;
        if(Utils.checkNullAndLength(fileimg4)){
            Picasso.with(mContext).load(fileimg4).into(((ViewHolder) holder).chatimg4);
        }else if(!Utils.checkNullAndLength(fileimg4)){
            ((ViewHolder) holder).chatimg4.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).chatimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks mirror the thumbnail choice above. Video and PDF files open their
                // viewers, and any other file opens the attachment list built from the full JSON;
                // ChatImgsList reads only the "chatattachments" extra.
                if(fileimg.contains(".mp4") || fileimg.contains(".MPEG4")){
                    final Intent fullimgintent1 = new Intent(mContext, VideoViewActivity.class);
                    fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fullimgintent1.putExtra("img",fileimg);
                    fullimgintent1.putExtra("chatattachments",chatattachments);
                    mContext.startActivity(fullimgintent1);
                }else if(fileimg.contains(".pdf")){
                    final Intent fullimgintent1 = new Intent(mContext, PDFViewActivity.class);
                    fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fullimgintent1.putExtra("img",fileimg);
                    fullimgintent1.putExtra("chatattachments",chatattachments);
                    mContext.startActivity(fullimgintent1);
                }else {
                    final Intent fullimgintent1 = new Intent(mContext, ChatImgsList.class);
                    fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fullimgintent1.putExtra("img",fileimg);
                    fullimgintent1.putExtra("chatattachments",chatattachments);
                    mContext.startActivity(fullimgintent1);
                }
            }
        });

        ((ViewHolder) holder).chatimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other thumbnails always open the full-screen image viewer, whatever the file
                // type.
                final Intent fullimgintent1 = new Intent(mContext, FullScreenImageView.class);
                fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fullimgintent1.putExtra("img",fileimg2);
                mContext.startActivity(fullimgintent1);
            }
        });

        ((ViewHolder) holder).chatimg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent fullimgintent1 = new Intent(mContext, FullScreenImageView.class);
                fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fullimgintent1.putExtra("img",fileimg3);
                mContext.startActivity(fullimgintent1);
            }
        });

        ((ViewHolder) holder).chatimg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent fullimgintent1 = new Intent(mContext, FullScreenImageView.class);
                fullimgintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fullimgintent1.putExtra("img",fileimg4);
                mContext.startActivity(fullimgintent1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    /**
     * Holds the views of either row layout. An id missing from the inflated layout leaves its
     * field null, and binding then fails with a NullPointerException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, timestamp, senderName, replayMssg, replayMsgUser,chatimageCount;
        LinearLayout replaylout, chartLayout;
        ImageView chatimg1, chatimg2, chatimg3, chatimg4;
        RecyclerView recycler_view1chat;

        public ViewHolder(View view) {
            super(view);
            replaylout = (LinearLayout) itemView.findViewById(R.id.replaylout);
            chartLayout = (LinearLayout) itemView.findViewById(R.id.chartLayout);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            senderName = (TextView) itemView.findViewById(R.id.senderName);
            replayMssg = (TextView) itemView.findViewById(R.id.replaymsg);
            replayMsgUser = (TextView) itemView.findViewById(R.id.replaysenderName);
            chatimageCount = (TextView) itemView.findViewById(R.id.chatimageCount);
            chatimg1 = (ImageView) itemView.findViewById(R.id.chatimg1);
            chatimg2 = (ImageView) itemView.findViewById(R.id.chatimg2);
            chatimg3 = (ImageView) itemView.findViewById(R.id.chatimg3);
            chatimg4 = (ImageView) itemView.findViewById(R.id.chatimg4);
            recycler_view1chat = (RecyclerView)itemView.findViewById(R.id.recycler_view1chat);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. The calendar date is
     * compared with today's, so only a message sent today shows time only. For
     * example "15:07:00" gives "03:07 PM"; otherwise the day and short month come first.
     * Unparseable input returns "".
     */
    public static String getTimeStamp(String dateStr) {
        String timestamp = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A null dateStr throws NullPointerException, which is not caught here. Text with no
            // leading date-time throws the ParseException handled below.
            Date date = format.parse(dateStr);
            SimpleDateFormat todayFormat = new SimpleDateFormat("yyyyMMdd");
            String dateToday = todayFormat.format(date);
            // hh is the 12-hour clock and a is the AM/PM marker, both rendered in the default
            // locale.
            format = dateToday.equals(today) ? new SimpleDateFormat("hh:mm a") : new SimpleDateFormat("dd LLL, hh:mm a");
            String date1 = format.format(date);
            timestamp = date1.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }
}
