// Stand-in for the Facebook SDK's link content: its fields go to the share screen as extras.
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

public final class ShareLinkContent {
    private final Bundle mFields;

    private ShareLinkContent(Bundle fields) {
        mFields = fields;
    }

    /**
     * The SDK's ShareLinkContent has no getFields; it exposes each field through its own getter.
     */
    public Bundle getFields() {
        return mFields;
    }

    public static class Builder {
        private final Bundle mFields = new Bundle();

        public Builder setContentTitle(String title) {
            mFields.putString("title", title);
            return this;
        }

        public Builder setContentDescription(String description) {
            mFields.putString("description", description);
            return this;
        }

        public Builder setContentUrl(Uri url) {
            mFields.putParcelable("link", url);
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            mFields.putParcelable("image", imageUrl);
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(mFields);
        }
    }
}
