// Stand-in for firebase-database's AndroidAppCheckTokenProvider, which no served artifact has. The code only names the
// type (in a dispatcher class left out of the build); the app uses no database, so it has no members.
package com.google.firebase.database.android;

public class AndroidAppCheckTokenProvider {
}
