// Stand-in for the Facebook SDK's login result; the app reads the token through AccessToken.
package com.facebook.login;

public class LoginResult {
}
