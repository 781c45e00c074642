// Stand-in for ShareSDK's OnekeyShare (outside service): keeps what it is given; show sends nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    /** The share last shown, for tests to read. */
    public static OnekeyShare lastShown;
    public boolean ssoDisabled;
    public String title, titleUrl, text, imagePath, url;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        lastShown = this;
    }
}
