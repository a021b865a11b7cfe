/*
 * An immutable record of one chat message, built by MainActivity.FetchChatThread from the thread
 * JSON. It holds the sender, text, sender email, reply text and reply author, the creation time as
 * the server sent it, and the attachments. Every field is set once in the constructor and then
 * only read through getters.
 */
package com.valsafen.mednoteforms.GroupChating;

/**
 * One chat message as ChatRoomThreadAdapter shows it. attachments is the JSON text of all files;
 * attachImg..attachImg4 are the paths of the first four.
 */
public class Message {
    private User user;
    private String message;
    private String userEmail;
    /**
     * The two reply fields are "" when the server left them out, because they come from optString.
     */
    private String replayMsg;
    private String replayMsgUser;
    private String createdAt;
    /**
     * attachments is "" for a message without files and is never null when FetchChatThread builds
     * the message.
     */
    private String attachments;
    /**
     * An image path is null when the message has fewer attachments than that slot. For example,
     * two attachments leave attachImg3 and attachImg4 null.
     */
    private String attachImg;
    private String attachImg2;
    private String attachImg3;
    private String attachImg4;

    public Message(User user, String message, String userEmail, String replayMsg, String replayMsgUser, String createdAt,
                   String attachments, String attachImg, String attachImg2, String attachImg3, String attachImg4) {
        this.user = user;
        this.message = message;
        this.userEmail = userEmail;
        this.replayMsg = replayMsg;
        this.replayMsgUser = replayMsgUser;
        this.createdAt = createdAt;
        this.attachments = attachments;
        this.attachImg = attachImg;
        this.attachImg2 = attachImg2;
        this.attachImg3 = attachImg3;
        this.attachImg4 = attachImg4;
    }

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getReplayMsg() {
        return replayMsg;
    }

    public String getReplayMsgUser() {
        return replayMsgUser;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getAttachImg() {
        return attachImg;
    }

    public String getAttachImg2() {
        return attachImg2;
    }

    public String getAttachImg3() {
        return attachImg3;
    }

    public String getAttachImg4() {
        return attachImg4;
    }
}
