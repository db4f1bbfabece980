/*
 * Runs one QA test action on a view click, chosen by the action code given at construction. Codes
 * 0 and 3 to 6, and any other value, start a billing purchase of a fixed product ID through the
 * activity's BillingViewModel. Code 1 builds a random announcement from numbered string resources
 * and a photo URL, saves it in AppSettings and shows it. Code 2 shows a notification whose last
 * argument is picked at random. The activity's billingViewModel must be set before any purchase
 * code is clicked.
 */
package app.qa.settings;

import android.view.View;

import app.alarm.Announcement;
import app.alarm.PhotoUrls;
import app.billing.flow.BillingViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import com.fensatro.visualization.helpers.qa.QaSettingsActivity;
import notifications.Notifier;
import settings.AppSettings;

public final class QaActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick and stays fixed for the listener's life.
     */
    public final int action;
    public final QaSettingsActivity activity;

    @Override public final void onClick(View view) {
        switch (action) {
        case 0:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            // A null billingViewModel means the property was never set, so this throws
            // UninitializedPropertyAccessException and the following throw null is never reached.
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "gratonongratojurnalblagodarnostidiario");
            return;
        }
        case 1:
        {
            // Math.random() lies in [0, 1), so number ranges from 1 to 96; for example 0.5 gives 1
            // + 48 = 49.
            final int number = 1 + (int) (Math.random() * 96);
            final Announcement announcement = new Announcement(number, null, null, null, 14);
            // Looks up the string named pushka_ plus the number, for example pushka_49; if no such
            // resource exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            String title = activity.getString(activity.getResources().getIdentifier(Intrinsics.stringPlus("pushka_", number), "string", activity.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(title, "getString(resources.getI\u2026, \"string\", packageName))");
            announcement.title = title;
            String message = activity.getString(activity.getResources().getIdentifier(Intrinsics.stringPlus("pushkat_", number), "string", activity.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(message, "getString(resources.getI\u2026, \"string\", packageName))");
            announcement.message = message;
            // The array is zero-based, so number 49 reads index 48, and photoUrls needs at least
            // 96 entries to serve number 96.
            String url = PhotoUrls.photoUrls[number - 1];
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            announcement.url = url;
            // The message and URL are saved to AppSettings before the announcement is shown.
            AppSettings.getInstance().saveNotification(announcement.message, announcement.url, "#visuapp", "");
            Notifier.INSTANCE.showAnnouncement(activity, announcement);
            return;
        }
        case 2:
        {
            final Integer[] integers = { -1, 0, 1, 2 };
            final Notifier notifier = Notifier.INSTANCE;
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(random, "random");
            // nextInt(4) yields 0 to 3, so one of the four values is passed; for example, 2
            // selects 1.
            notifier.showNotification(activity, 0, 0, integers[random.nextInt(4)].intValue());
            return;
        }
        case 3:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "pokupkadliagridborda");
            return;
        }
        case 4:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "slideshow_feature_to_perelistivat_dreams_automatik");
            return;
        }
        case 5:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "muzichkasovsemklasbudetigratmnogopospisku");
            return;
        }
        case 6:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "donatedliarazvitiasuperproduktachtobulutshalicadadia");
            return;
        }
        // Any action code outside 0 to 6 lands here and starts a purchase of yet another product.
        default:
        {
            final BillingViewModel billingViewModel = activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            billingViewModel.purchase(activity, "bakapchikchtobnichegonepoteriatnikogdarestortozhe");
            return;
        }
        }
    }

    /**
     * The activity comes first and the action code second.
     */
    public QaActionClickListener(QaSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
