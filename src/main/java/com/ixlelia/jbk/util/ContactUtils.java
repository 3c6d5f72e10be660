package com.ixlelia.jbk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixlelia.jbk.vo.ContactVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 通讯录工具类<br>
 **/
public class ContactUtils {

    /**
     * Returns one entry per contact that has a usable mobile number. Any exception ends the scan
     * and returns the contacts gathered so far.
     */
    public static List<ContactVo> loadContacts(Context context) {
        List<ContactVo> contacts = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        try {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // Both indexes stay 0 on an empty cursor, and then the loop below never runs.
            int idIndex = 0;
            int nameIndex = 0;
            if (cursor.getCount() > 0) {
                idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            }
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                // Looks up this contact's phone rows by its _ID.
                Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                int numberIndex = 0;
                if (phoneCursor.getCount() > 0) {
                    numberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                }
                String phoneValue = "";
                // 只检查第一个非空号码，不是11位手机号则视为无号码
                while (phoneCursor.moveToNext()) {
                    phoneValue = PhoneUtils.normalizePhone(phoneCursor.getString(numberIndex));
                    if (TextUtils.isEmpty(phoneValue)) {
                        continue;
                    }
                    // Only the first non-empty normalized number decides. An 11-digit number
                    // starting with "1" is kept as is. A longer one starting with "86" loses that
                    // prefix and is kept if 11 digits remain, e.g. "8613812345678" becomes
                    // "13812345678". Anything else is cleared.
                    if (phoneValue.length() >= 11) {
                        if (phoneValue.length() > 11) {
                            if (phoneValue.startsWith("86")) {
                                phoneValue = phoneValue.substring(2, phoneValue.length());
                                if (phoneValue.length() == 11) break;
                            }
                        } else if (phoneValue.startsWith("1")) {
                            break;
                        }
                    }
                    phoneValue = "";
                    break;
                }
                phoneCursor.close();
                // Duplicate numbers are dropped, so the first contact seen with a number keeps it.
                if (!TextUtils.isEmpty(phoneValue) && !phones.contains(phoneValue)) {
                    phones.add(phoneValue);
                    contacts.add(new ContactVo(name, phoneValue));
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contacts;
    }
}
