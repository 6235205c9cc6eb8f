// Stand-in for Google+'s person model: the signed-in account's id and name.
package com.google.android.gms.plus.model.people;

public class Person {
    private final String mId;
    private final String mDisplayName;

    public Person(String id, String displayName) {
        mId = id;
        mDisplayName = displayName;
    }

    public String getId() {
        return mId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
