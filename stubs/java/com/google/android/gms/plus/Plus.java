// Stand-in for Google Play services' Google+ API: it answers from the signed-in account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    /**
     * The library's API is an Api object, not a String.
     */
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    public static class People {
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.isConnected() ? new Person(GoogleApiClient.getSignedIn("id"), GoogleApiClient.getSignedIn("name")) : null;
        }
    }

    public static class Account {
        public String getAccountName(GoogleApiClient client) {
            return GoogleApiClient.getSignedIn("account");
        }
    }
}
