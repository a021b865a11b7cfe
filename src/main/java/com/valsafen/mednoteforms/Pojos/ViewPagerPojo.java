package com.valsafen.mednoteforms.Pojos;

/**
 * One news slide: image path, news text, and the email and name of its author.
 */
public class ViewPagerPojo {
    private String img;
    private String news;
    private String email;
    private String username;

    public ViewPagerPojo(String img, String news, String email, String username) {
        this.img = img;
        this.news = news;
        this.email = email;
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public String getNews() {
        return news;
    }

    // The slide shows the author's email.
    public String getUser() {
        return email;
    }
}
