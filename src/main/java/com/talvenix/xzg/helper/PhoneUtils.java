/*
 * Opens the phone dialer prefilled with a number, after first reporting a contact-customer-service
 * event tagged with the calling activity's class name and title.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;

public class PhoneUtils {

    public static void dialDefaultNumber(Activity activity) {
        // The default number comes from the app's string resources.
        dial(activity, activity.getString(R.string.phone_num));
    }

    public static void dial(Activity activity, String number) {
        TrackingEvents.reportContactCustomerService(true,
                activity.getClass().getSimpleName(), activity.getTitle());

        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended after "tel:" as given, so "12345" becomes tel:12345.
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        activity.startActivity(intent);
    }
}
