// Stand-in for the phone's contacts provider (ContactsContract): answers the app's three queries from a list given by add().
package com.app.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each add() is one contact with one number; its id is its place in the list, from 1. Answers
 * Contacts (with HAS_PHONE_NUMBER, and a selection keeping those that have one), Phone (all, or by
 * CONTACT_ID=?) and PhoneLookup by number, filling the asked columns it knows and null for others.
 */
public class PhoneContacts extends ContentProvider {

    private static final int CONTACTS = 1;
    private static final int PHONES = 2;
    private static final int LOOKUP = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final List<String[]> LIST = new ArrayList<>();

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", LOOKUP);
    }

    public static void add(String name, String number) {
        LIST.add(new String[]{name, number});
    }

    public static void clear() {
        LIST.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int kind = MATCHER.match(uri);
        if (kind == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < LIST.size(); i++) {
            String id = String.valueOf(i + 1);
            String name = LIST.get(i)[0];
            String number = LIST.get(i)[1];
            boolean hasNumber = number != null && !number.isEmpty();
            boolean match;
            if (kind == CONTACTS) {
                match = selection == null || hasNumber;
            } else if (kind == PHONES) {
                match = hasNumber && (selectionArgs == null || id.equals(selectionArgs[0]));
            } else {
                match = hasNumber && PhoneNumberUtils.compare(number, uri.getLastPathSegment());
            }
            if (match) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = value(projection[c], id, name, number, hasNumber);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    private static Object value(String column, String id, String name, String number, boolean hasNumber) {
        switch (column) {
            case ContactsContract.Contacts._ID:
            case ContactsContract.CommonDataKinds.Phone.CONTACT_ID:
                return id;
            case ContactsContract.Contacts.DISPLAY_NAME:
                return name;
            case ContactsContract.Contacts.HAS_PHONE_NUMBER:
                return hasNumber ? 1 : 0;
            case ContactsContract.CommonDataKinds.Phone.NUMBER:
            case ContactsContract.PhoneLookup.NUMBER:
                return number;
            default:
                return null;
        }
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
