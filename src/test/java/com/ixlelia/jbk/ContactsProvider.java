/*
 * A content provider for the contacts queries that ContactUtils makes, answering from a fixed
 * table of two people; one of their numbers carries the country code and dashes, the other is
 * written with spaces. A query on the phone URI returns the number rows that belong to one
 * contact, and any other URI lists the contacts themselves. Every cursor it hands out is kept in a
 * static list.
 */
package com.ixlelia.jbk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts for ContactUtils: two people, one with a number written with the country code.
 */
public class ContactsProvider extends ContentProvider {

    /**
     * Static and never cleared here, so it collects the cursors from every query made in the JVM,
     * in the order they were handed out.
     */
    static final List<Cursor> GIVEN = new ArrayList<>();
    /**
     * Each row holds an id, a display name and a phone number; the id is matched against the
     * selection in phone queries.
     */
    static final String[][] PEOPLE = {{"1", "李四", "+86 138-0013-8000"}, {"2", "王五", "139 0013 9000"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any URI that starts with the phone content URI counts as a phone query; every other URI
        // is treated as a contacts listing, whatever it is.
        boolean phones = uri.toString().startsWith(Phone.CONTENT_URI.toString());
        MatrixCursor cursor = new MatrixCursor(phones ? new String[]{Phone.CONTACT_ID, Phone.NUMBER}
                : new String[]{Contacts._ID, Contacts.DISPLAY_NAME});
        for (String[] p : PEOPLE) {
            if (!phones) {
                cursor.addRow(new Object[]{p[0], p[1]});
            } else if (selection.equals(Phone.CONTACT_ID + "=" + p[0])) {
                cursor.addRow(new Object[]{p[0], p[2]});
            }
        }
        GIVEN.add(cursor);
        return cursor;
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
