/*
 * An immutable pair of a chat user's id and name, built from each message's user_id and username.
 */
package com.valsafen.mednoteforms.GroupChating;

/**
 * One chat user.
 */
public class User {
    private String id;
    private String name;

    public User(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
