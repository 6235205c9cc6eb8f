// Stand-in for Google+'s share builder: it builds the share screen's intent.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {
    public static class Builder {
        private final Intent mIntent = new Intent(Intent.ACTION_SEND);

        /**
         * The activity is ignored and no package is set, whereas the library's builder aims this
         * intent at the Google+ app.
         */
        public Builder(Activity launchingActivity) {
        }

        public Builder setType(String mimeType) {
            mIntent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            mIntent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Builder setContentDeepLinkId(String deepLinkId, String title, String description, Uri thumbnailUri) {
            mIntent.putExtra("deepLinkId", deepLinkId).putExtra("title", title)
                    .putExtra("description", description).putExtra("thumbnail", thumbnailUri);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            mIntent.putExtra("url", uri);
            return this;
        }

        public Intent getIntent() {
            return mIntent;
        }
    }
}
