/*
 * Content provider registered under the contacts authority for tests. install stores a name and a
 * number in static fields and registers the provider with Robolectric, and query builds fresh
 * cursors from those fields. Phone queries return the number only for a selection ending in
 * contact id 7; every other query returns the one contact row.
 */
package com.ixvador.lookingfor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's contact book in a test: one contact, id 7, with the name and number the test gives
 * (a null number: no phone entry).
 */
public class PhoneContacts extends ContentProvider {

    /**
     * The fields are static because Robolectric creates the provider instance itself, so install
     * must run before the app queries contacts.
     */
    private static String name;
    private static String number;

    public static void install(String name, String number) {
        PhoneContacts.name = name;
        PhoneContacts.number = number;
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Paths under /data/phones get the number cursor; any other path is answered as the
        // contact list.
        if (uri.getPath().startsWith("/data/phones")) {
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Spaces are removed before matching, so "x = 7" and "x=7" both match. A selection
            // written as "x=?" with args does not match and yields an empty cursor, as does a null
            // number.
            if (number != null && selection != null && selection.replace(" ", "").endsWith("=7")) {
                phones.addRow(new Object[]{7, number});
            }
            return phones;
        }
        MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        // Whatever the projection or selection, the contact list always holds the single row with
        // id 7.
        contacts.addRow(new Object[]{7, name});
        return contacts;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
