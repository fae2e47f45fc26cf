package com.jalvilix.androidsdk.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.jalvilix.androidsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Player captions: CEA-608 data shows in the 608 view, and a caption channel shown again shows
 * the text it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvilixCCUITest {
    /** English channel: paint-on mode, then the characters "HI". */
    private static final byte[] PAINT_ON_HI = {(byte) 252, 0x14, 0x29, (byte) 252, 'H', 'I'};

    private JalvilixCCUI captionsShownInTextMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JalvilixCCUI ccUI = new JalvilixCCUI(activity);
        ccUI.setCaptionsVisible(true);
        return ccUI;
    }

    @Test
    public void first608PacketShowsThe608View() {
        JalvilixCCUI ccUI = captionsShownInTextMode();

        ccUI.handleCc608Data(PAINT_ON_HI);

        assertEquals(View.VISIBLE, ccUI.findViewById(R.id.cc608Holder).getVisibility());
        assertEquals(View.INVISIBLE, ccUI.findViewById(R.id.ccText).getVisibility());
    }

    @Test
    public void channelShownAgainShowsItsCaptions() {
        JalvilixCCUI ccUI = captionsShownInTextMode();
        ccUI.handleCc608Data(PAINT_ON_HI);

        ccUI.toggle(); // to the Spanish channel
        ccUI.toggle(); // back to the English one

        JalvilixCC608UI cc608View = ccUI.findViewById(R.id.cc608Holder);
        assertEquals("HI", cc608View.getRows()[14].getText().toString());
        assertEquals(View.VISIBLE, cc608View.getLayouts()[14].getVisibility());
    }
}
