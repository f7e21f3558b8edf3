/*
 * Checks the invite screen after a login: it must show the logged-in phone and a QR code image.
 * The test reads the bitmap's pixels and decodes them with ZXing. It then compares the text with
 * the invite address built from the stub's URL and the user id.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.server.StubServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invite page shows the phone and a QR code of the user's invite address. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void qrCodeReadsAsTheInviteUrl() throws Exception {
        int userId = logIn(server, PayActivityTest.PHONE).user.getId();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(PayActivityTest.PHONE,
                ((TextView) invite.findViewById(R.id.tv_qrcode_account)).getText().toString());

        ImageView image = invite.findViewById(R.id.iv_qrcode);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = qr.getWidth();
        int height = qr.getHeight();
        int[] pixels = new int[width * height];
        // Copies all pixels row by row into the array, with a stride of the bitmap width.
        qr.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are turned into luminance and thresholded before decoding; decode throws if
        // it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        assertEquals(server.url() + "invite.jsp?u=" + userId, text);
    }
}
