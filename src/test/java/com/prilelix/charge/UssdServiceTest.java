package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UssdServiceTest {
    private static final String DESCRIPTOR = "com.android.internal.telephony.IExtendedNetworkService";
    private Application app;
    private CDUSSDService service;
    private IBinder binder;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(CDUSSDService.class).create().get();
        binder = service.onBind(new Intent("com.android.ussd.IExtendedNetworkService"));
    }

    private Parcel call(int code, CharSequence text) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        if (code == 1) {
            data.writeString(text.toString());
        } else if (code == 3) {
            data.writeInt(1);
            TextUtils.writeToParcel(text, data, 0);
        }
        data.setDataPosition(0);
        assertTrue(binder.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    private CharSequence textOf(Parcel reply) {
        return reply.readInt() == 0 ? null : TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(reply);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void binderAnswersEachCallThroughItsMethod() throws Exception {
        call(1, "*140*11#");
        assertEquals("*140*11#", service.pendingMessage);
        assertEquals("USSD Running", textOf(call(2, null)).toString());
        call(4, null);
        assertEquals("a reply", textOf(call(3, "a reply")).toString());
    }

    @Test
    public void lowBalanceOpensTheAlertAndHighDoesNot() throws Exception {
        assertEquals("your balance is 50000 rial, thanks", textOf(call(3, "your balance is 50000 rial, thanks")).toString());
        assertNull(nextStarted());

        call(3, "Etebare felie: 1500 rial, tarikh 1403/01/01");
        Intent alert = nextStarted();
        assertEquals(ac_lowcharge.class.getName(), alert.getComponent().getClassName());
        assertEquals("1500", alert.getAction());
    }

    @Test
    public void listenerOnSendsTheReplyToTheAppHiddenAndGoesOff() throws Exception {
        Uri uri = new Uri.Builder().scheme(app.getString(R.string.uri_scheme))
                .authority(app.getString(R.string.uri_authority)).path(app.getString(R.string.uri_path)).build();
        app.sendBroadcast(new Intent(Intent.ACTION_INSERT, uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(textOf(call(2, null)));

        assertNull(textOf(call(3, "your balance is 100 rial, thanks")));
        assertNull(nextStarted());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent forwarded = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, forwarded.getAction());
        assertEquals("your balance is 100 rial, thanks",
                forwarded.getData().getQueryParameter(app.getString(R.string.uri_param_name)));
        assertEquals("USSD Running", textOf(call(2, null)).toString());

        app.sendBroadcast(new Intent(Intent.ACTION_DELETE, uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.ussdListenerActive);
    }

    @Test
    public void lowChargeButtonsOpenTheirScreensBySize() {
        ac_lowcharge high = Robolectric.buildActivity(ac_lowcharge.class, new Intent("1500")).setup().get();
        assertEquals(View.GONE, high.findViewById(R.id.lowcharge_btnEmergencyCharge).getVisibility());
        high.findViewById(R.id.lowcharge_btnOfflineCharge).performClick();
        assertEquals(ac_offline.class.getName(), shadowOf(high).getNextStartedActivity().getComponent().getClassName());
        high.findViewById(R.id.lowcharge_btnOnlineCharge).performClick();
        assertEquals(ac_sharjeselect.class.getName(), shadowOf(high).getNextStartedActivity().getComponent().getClassName());

        ac_lowcharge low = Robolectric.buildActivity(ac_lowcharge.class, new Intent("100")).setup().get();
        assertEquals(View.GONE, low.findViewById(R.id.lowcharge_btnOfflineCharge).getVisibility());
        low.findViewById(R.id.lowcharge_btnEmergencyCharge).performClick();
        assertEquals(ac_emergency.class.getName(), shadowOf(low).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doNotShowAgainStopsTheAlert() throws Exception {
        ac_lowcharge alert = Robolectric.buildActivity(ac_lowcharge.class, new Intent("1500")).setup().get();
        ((CheckBox) alert.findViewById(R.id.lowcharge_chbDoNotShowAgain)).performClick();

        call(3, "etebare felie: 1500 rial, tarikh 1403/01/01");
        assertNull(nextStarted());
    }

    @Test
    public void bootStartsTheService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CDUSSDService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
