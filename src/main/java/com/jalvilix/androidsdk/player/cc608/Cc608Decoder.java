/*
 * Decodes CC608 caption data for two channels and draws it into shared row views. decode scans the
 * converted stream for a channel marker, 252 or 253, followed by a two-byte pair, and hands only
 * pairs for the active channel to handleControlPair. That method drops bit 7, skips padding and
 * repeated control pairs, and dispatches to printable characters, mid-row spaces, special
 * characters, preamble address codes, tab offsets or mode commands. Handlers write at
 * channel.cursorRow into the front buffer, or into the back buffer in pop-on mode, and an
 * end-of-caption command swaps them. selectChannel hides the old channel and shows the new one.
 */
package com.jalvilix.androidsdk.player.cc608;

import android.app.Activity;

import com.jalvilix.androidsdk.player.JalvilixCC608UI;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.util.HashMap;

/** Decoder for CC608 closed captions. **/
public class Cc608Decoder
{
    public static final String TAG = Cc608Decoder.class.getSimpleName();

    /**
     * Buffers use ROW_COUNT - 1 = 15 rows, indexed 0 to 14.
     */
    public static final int ROW_COUNT = 16;
    /**
     * Subtracted from a preamble second byte below 96 to index indentTable.
     */
    public static final int ROW_CODE_BASE = 64;
    /**
     * Cells per buffer row.
     */
    public static final int CHAR_BUFFER_WIDTH = 128 + 1;
    /**
     * Buffer rows end at MAX_ROW_INDEX - 1 = 14, the row that roll-up captions write to.
     */
    public static final int MAX_ROW_INDEX = ROW_COUNT - 1;
    /**
     * Marker values in the converted stream that come before a pair for each channel.
     */
    public static final int CHANNEL_EN = 252;
    public static final int CHANNEL_ES = 253;

    public static final int MODE_0 = 0; // No mode set yet, characters are dropped
    public static final int MODE_1 = 1; // Roll-Up
    public static final int MODE_2 = 2; // Pop-On
    public static final int MODE_3 = 3; // Paint-On
    public static final int MODE_4 = 4; // Text

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;

    /**
     * Indexed by the 4-bit value built in handlePreamble; entries are 1-based rows that get one
     * subtracted, and the -CODE_1 entry gives -2, which is then clamped to row 0.
     */
    private final int[] rowForCode = { CODE_11, -CODE_1, CODE_1, CODE_2, CODE_3, CODE_4, CODE_12, CODE_13, CODE_14, CODE_15, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10 };
    /**
     * 32 entries, one per preamble second byte within its block of 32; the indent rises in steps
     * of 4 from 0 up to 28.
     */
    private final int[] indentTable =
    {
        CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_0, CODE_4, CODE_4, CODE_8, CODE_8, CODE_12, CODE_12, CODE_16, CODE_16, 20, 20, 24, 24, 28, 28
    };

    // Standard characters
    private final String  REGISTERED_SIGN = Character.toString((char)0xae);
    private final String DEGREE_SIGN = Character.toString((char)0xb0);
    private final String ONE_HALF = Character.toString((char)0xbd);
    private final String INVERTED_QUESTION = Character.toString((char)0xbf);
    private final String TRADE_MARK = Character.toString((char)0x2122);
    private final String CENT_SIGN = Character.toString((char)0xa2);
    private final String POUND_SIGN = (Character.toString((char)0xa3));
    private final String MUSIC_NOTE = (Character.toString((char)0x266a));
    private final String A_GRAVE = (Character.toString((char)0xe0));
    private final String NON_BREAKING_SPACE = " ";
    private final String E_GRAVE = (Character.toString((char)0xe8));
    private final String A_CIRCUMFLEX = (Character.toString((char)0xe2));
    private final String E_CIRCUMFLEX = (Character.toString((char)0xea));
    private final String I_CIRCUMFLEX = (Character.toString((char)0xee));
    private final String O_CIRCUMFLEX = (Character.toString((char)0xf4));
    private final String U_CIRCUMFLEX = (Character.toString((char)0xfb));
    private final String[] STANDARD_CHARS =
    {
        REGISTERED_SIGN, DEGREE_SIGN, ONE_HALF,
        INVERTED_QUESTION, TRADE_MARK, CENT_SIGN, POUND_SIGN,
        MUSIC_NOTE, A_GRAVE, NON_BREAKING_SPACE, E_GRAVE,
        A_CIRCUMFLEX, E_CIRCUMFLEX, I_CIRCUMFLEX, O_CIRCUMFLEX, U_CIRCUMFLEX
    };
    /**
     * 16 entries, matching the second bytes 0x30 to 0x3f that handleSpecialChar receives.
     */
    private final int STANDARD_CHAR_COUNT = STANDARD_CHARS.length;

    // Special characters (extended)
    private final String A_ACUTE = (Character.toString((char)0xe1));
    private final String E_ACUTE = (Character.toString((char)0xe9));
    private final String I_ACUTE = (Character.toString((char)0xed));
    private final String O_ACUTE = (Character.toString((char)0xf3));
    private final String U_ACUTE = (Character.toString((char)0xfa));
    private final String U_ACUTE_ALT = (Character.toString((char)0xfa));
    private final String N_TILDE_UPPER = (Character.toString((char)0xd1));
    private final String N_TILDE = (Character.toString((char)0xf1));
    private final String DIVIDE_SIGN = (Character.toString((char)0xf7));
    private final String FULL_BLOCK = (Character.toString((char)0x2588));

    private ChannelRegistry channelRegistry;
    /**
     * One CaptionChannel per registered channel id, all drawing into the same views.
     */
    private HashMap<Integer, CaptionChannel> channelDecoders;
    private CaptionChannel activeChannel; // eng or spa

    /**
     * contextProvider.getContext() must be an Activity because of the cast. English is selected at
     * the end, so decoding starts on channel 252.
     */
    public Cc608Decoder(JalvilixCC608UI contextProvider)
    {
        this.channelDecoders = new HashMap<>();
        this.channelRegistry = new ChannelRegistry();
        channelRegistry.addChannel(CHANNEL_EN, "en");
        channelRegistry.addChannel(CHANNEL_ES, "es");

        for(ChannelRegistry.ChannelEntry channelEntry : channelRegistry.getChannels())
        {
            channelDecoders.put(channelEntry.channelId, new CaptionChannel(
                    (Activity)contextProvider.getContext(), channelEntry.channelId,
                contextProvider.getParentLayout(), contextProvider.getLayouts(),
                contextProvider.getRows()));
        }
        switchChannel(channelRegistry.getIdForLanguage("en"));
    }

    /**
     * Flips between the two channels; does nothing while no channel is active.
     */
    public void toggleChannel()
    {
        if(this.activeChannel != null)
        {
            if (this.activeChannel.getChannelId() == CHANNEL_EN)
            {
                switchChannel(CHANNEL_ES);
            }
            else
            {
                switchChannel(CHANNEL_EN);
            }
        }
    }

    /**
     * Example: with English active, the converted values 252, 0x94, 0x2c, 253, 0x41, 0x42 handle
     * the pair 0x94, 0x2c, which becomes 0x14, 0x2c after bit 7 is dropped and clears the
     * displayed buffer. The scan then meets 253 and skips 0x41 and 0x42. Values that are not
     * markers move the scan on by one.
     */
    public void decode(byte[] data)
    {
        int [] convertedData = UtilityFunctions.convertArray(data);
        int dataLength = convertedData.length;

        // Stopping at length - 2 keeps i + 1 and i + 2 inside the array when a marker is found.
        for(int i = 0; i < dataLength - 2; i++) // decoding 2 bytes, so -2
        {
            int channelCode = convertedData[i];
            // Pairs for the other channel are skipped, and nothing is decoded if no channel is active.
            if (channelCode == CHANNEL_EN || channelCode == CHANNEL_ES)
            {
                if (this.activeChannel != null && this.activeChannel.getChannelId() == channelCode)
                {
                    handleControlPair(this.activeChannel, convertedData[++i], convertedData[++i]);
                }
                else
                {
                    // Together with the loop's i++, the next scan starts just past the other
                    // channel's pair.
                    i += 2;
                }
            }
        }
    }

    /**
     * Pairs are routed by range in a fixed order: the preamble test comes before the control-code
     * test, so 0x14 with a second byte of 0x40 or more is handled as a preamble.
     */
    private void handleControlPair(CaptionChannel channel, int byte1, int byte2)
    {
        int b1, b2;
        b1 = byte1 & 0x7f;
        b2 = byte2 & 0x7f;
        // Both bytes zero means padding; it is ignored and does not count as a repeat.
        if(b1 == 0 && b2 == 0) return;
        if (b1 >= 0x10 && b1 <= 0x1f)
        { /* control codes */
            channel.inTextMode = false;
        }
        // A first byte of 0x20 or more is a printable pair and bypasses the repeat check.
        if ((b1 & 0x60) != 0)
        { /* chars */
            handleCharPair(channel, b1, b2);
        }
        else if(channel.lastCodeFirst == b1 && channel.lastCodeSecond == b2)
        { /* repeated code, if the next 2 bytes of data match the prior 2 bytes, this code is ignored. */
            // The memory is cleared, so a third identical pair is handled again.
            channel.lastCodeSecond = channel.lastCodeFirst = 0;
        }
        else
        {
            channel.lastCodeFirst = b1;
            channel.lastCodeSecond = b2;
            if ((b1 == 0x11 || b1 == 0x19) && b2 >= 0x20 && b2 <= 0x2f)
            {
                // These mid-row codes are shown as a single space.
                writeSpace(channel, b1, b2);
            }
            else if((b1 == 0x11 || b1 == 0x19) && b2 >= 0x30 && b2 <= 0x3f)
            {
                handleSpecialChar(channel,b1, b2);
            }
            else if (b1 >= 0x11 && b1 <= 0x1f && b2 >= 0x40 && b2 <= 0x7f)
            {
                handlePreamble(channel, b1, b2);
            }
            else if ((b1 == 0x17 || b1 == 0x1f) && b2 >= 0x21 && b2 <= 0x23)
            {
                handleTabOffset(channel, b1, b2);
            }
            else if (b1 == 0x14 || b1 == 0x1c || b1 == 0x15 || b1 == 0x1d)
            {
                handleControlCode(channel, b1, b2);
            }
            else if (b1 >= 1 && b1 <= 0xe)
            { /* control codes */
                // First bytes 1 to 0x0e switch the channel into text mode; 0x0f switches it back
                // out.
                channel.inTextMode = true;
            }
            if (b1 == 0x0f)
            { /* control codes */
                channel.inTextMode = false;
            }
        }
    }

    /**
     * The command is b2 - 0x20, so only second bytes 0x20 to 0x2f are accepted; anything else is
     * logged and ignored.
     */
    private void handleControlCode(CaptionChannel channel, int b1, int b2) {
        int mode = b2 - 0x20;
        if(mode >= 16 || mode < 0) {
            AnvtLog.d(TAG, "%.3f [error-unknown bytes %02x %02x]idx:" + mode + " b1:" + b1 + " b2:" + b2);
            return;
        }
        switch (mode)
        {
            case 0x0c:
                // Clear the displayed buffer
                channel.frontBuffer.clearAll();
                break;
            case 0x09:
                channel.mode = MODE_3;
                break;
            case 0x0a:
            case 0x0b:
                channel.mode = MODE_4;
                break;
            case 0x00:
                if(channel.mode != MODE_2) {
                    channel.backBuffer.clearAll();
                    channel.frontBuffer.clearAll();
                }
                channel.mode = MODE_2;
                break;
            case 0x0e:
                if(channel.mode == MODE_2)
                {
                    channel.backBuffer.clearAll();
                }
                break;
            case 0x0d:
                // Carriage return: move each roll-up row one row up
                if(channel.mode == MODE_1)
                {
                    for (int r=channel.rollUpRows; r > 1; r--) {
                        channel.frontBuffer.rollUpRow(MAX_ROW_INDEX - r + 1);
                        channel.frontBuffer.clearRow(MAX_ROW_INDEX - r + 1);
                    }
                }
                break;
            case 0x05:
            case 0x06:
            case 0x07:
                // Entering roll-up mode clears both buffers
                if(channel.mode != MODE_1)
                {
                    channel.backBuffer.clearAll();
                    channel.frontBuffer.clearAll();
                }
                channel.mode = MODE_1;
                // Commands 0x05, 0x06 and 0x07 give 2, 3 and 4 rows.
                channel.rollUpRows = 2 + ((mode == 0x07) ? 2 : (mode == 0x06) ? 1 : 0);
                break;
            case 0x0f:
                // Show the back buffer in pop-on mode, otherwise clear both buffers
                if(channel.mode == MODE_2)
                {
                    swapBuffers(channel);
                }
                else
                {
                    channel.backBuffer.clearAll();
                    channel.frontBuffer.clearAll();
                }
                // The channel always ends up in pop-on mode, whether the buffers were swapped or
                // cleared.
                channel.mode = MODE_2;
                break;
            default:
                // Reached for commands 0x01 to 0x04 and 0x08.
                AnvtLog.d(TAG,"Unknown mode");
                AnvtLog.d(TAG, "Unknown control code %02x %02x\n b1:" + b1 + " b2:" + b2);
                break;
        }
    }


    /**
     * Writes b2 - 0x20 spaces, so 0x21 to 0x23 give 1 to 3, into the back buffer in pop-on mode
     * and the front buffer otherwise.
     */
    private void handleTabOffset(CaptionChannel channel, int b1, int b2)
    {
        for(int idx = 0; idx < b2 - 0x20; idx++)
        {
            if(channel.mode == MODE_2)
            {
                channel.backBuffer.appendText(channel.cursorRow, " ");
            }
            else
            {
                channel.frontBuffer.appendText(channel.cursorRow, " ");
            }
        }
    }

    private void handlePreamble(CaptionChannel channel, int b1, int b2)
    {
        // Example: b1 0x14, b2 0x50 gives (0x28 & 0xE) = 8 OR ((0x50 >> 5) & 1) = 0, so index 8,
        // entry 14, row 13; b1 0x11, b2 0x40 gives index 2 and row 0.
        int row = rowForCode[(((b1 << 1) & 0xE) | (b2 >> 5) & 1)] - 1;
        // The second byte is 0x40 to 0x7f here, so the index is 0 to 31; for example 0x52 gives
        // index 18 and indent 4.
        int indent = (b2 < 96) ? indentTable[b2 - ROW_CODE_BASE]: indentTable[b2 - 96];

        // Clamp into the buffer rows 0 to 14.
        if (row < 0) row = 0;
        if (row > MAX_ROW_INDEX - 1) row = MAX_ROW_INDEX - 1;
        // Roll-up captions always go to the bottom row
        if (channel.mode == MODE_1)
        {
            row = MAX_ROW_INDEX - 1;
        }
        if (channel.mode == MODE_2)
        {
            for (int i=0; i<indent; i++)
            {
                channel.backBuffer.setChar(row, i, ' ');
            }
            // The zero after the indent spaces makes the next appendText start at column indent,
            // as long as no earlier cell in the row is zero.
            channel.backBuffer.setChar(row, indent, '\0');
        }
        else
        {
            for (int i=0; i<indent; i++)
            {
                channel.frontBuffer.setChar(row, i, ' ');
            }
            channel.frontBuffer.setChar(row, indent, '\0');
        }
        channel.cursorRow = row;
    }

    /**
     * Second bytes 0x30 to 0x3f map to indexes 0 to 15 of STANDARD_CHARS; the text goes to the
     * back buffer in pop-on mode and the front buffer otherwise.
     */
    private void handleSpecialChar(CaptionChannel ccChannel, int b1, int b2)
    {
        int charIndex = b2 - 48;
        if(charIndex >= 0 && charIndex < STANDARD_CHAR_COUNT)
        {
            if(ccChannel.mode == MODE_2)
            {
                ccChannel.backBuffer.appendText(ccChannel.cursorRow, STANDARD_CHARS[charIndex]);
            }
            else
            {
                ccChannel.frontBuffer.appendText(ccChannel.cursorRow, STANDARD_CHARS[charIndex]);
            }
        }
    }

    private void writeSpace(CaptionChannel ccChannel, int b1, int b2)
    {
        if(ccChannel.mode == MODE_2)
        {
            ccChannel.backBuffer.appendText(ccChannel.cursorRow, " ");
        }
        else
        {
            ccChannel.frontBuffer.appendText(ccChannel.cursorRow, " ");
        }
    }

    /**
     * Characters are dropped in MODE_0 and while inTextMode is set; otherwise both bytes are
     * written in order.
     */
    private void handleCharPair(CaptionChannel ccChannel, int b1, int b2)
    {
        if(ccChannel.mode != MODE_0 && !ccChannel.inTextMode)
        {
            writeCharacter(ccChannel, b1);
            writeCharacter(ccChannel, b2);
        }
    }

    /**
     * A zero byte is skipped, so a pair with one zero byte writes a single character.
     */
    private void writeCharacter(CaptionChannel channel, int b)
    {
        if(b == 0)
        {
            return;
        }
        String charStr;
        if(b == 0x2a)
        {
            charStr = A_ACUTE;
        }
        else if (b == 0x5c)
        {
            charStr = E_ACUTE;
        }
        else if (b == 0x5e)
        {
            charStr = I_ACUTE;
        }
        else if (b == 0x5f)
        {
            charStr = O_ACUTE;
        }
        else if (b == 0x60)
        {
            charStr = U_ACUTE;
        }
        else if (b == 0x7b)
        {
            charStr = U_ACUTE_ALT;
        }
        else if (b == 0x7c)
        {
            charStr = DIVIDE_SIGN;
        }
        else if (b == 0x7d)
        {
            charStr = N_TILDE_UPPER;
        }
        else if (b == 0x7e)
        {
            charStr = N_TILDE;
        }
        else if (b == 0x7f)
        {
            charStr = FULL_BLOCK;
        }
        else
        {
            // Codes not remapped above are taken as the character with that code.
            charStr = Character.toString((char) b);
        }
        if(channel.mode == MODE_2)
        {
            channel.backBuffer.appendText(channel.cursorRow, charStr);
        }
        else
        {
            channel.frontBuffer.appendText(channel.cursorRow, charStr);
        }
    }

    /**
     * After the swap, the new back buffer clears the shared views and the new front buffer then
     * redraws all its rows into them.
     */
    private void swapBuffers(CaptionChannel channel)
    {
        if(this.activeChannel != channel) return;  // Only the active channel swaps its buffers
        CaptionChannel.RowBuffer bufferTempRef = channel.backBuffer;
        channel.backBuffer = channel.frontBuffer;
        channel.frontBuffer = bufferTempRef;
        channel.backBuffer.setActive(false);
        channel.frontBuffer.setActive(true);
    }

    /**
     * Goes through the language name, so the id must be registered in channelRegistry.
     */
    private void switchChannel(int newChannelId)
    {
        selectChannel(this.channelRegistry.getLanguage(newChannelId));
    }

    /**
     * An unknown language gives id 0, which has no decoder, so this returns false and leaves no
     * channel active with the previous one already hidden; decode then drops all pairs.
     */
    public boolean selectChannel(String language)
    {
        int channelId = channelRegistry.getIdForLanguage(language);
        if(this.activeChannel != null) this.activeChannel.setVisible(false);
        this.activeChannel = this.channelDecoders.get(channelId);
        boolean success = this.activeChannel != null;
        if(success) this.activeChannel.setVisible(true);
        return success;
    }

    /**
     * Only the front buffer of the active channel is visible, so clearing it also clears the
     * screen.
     */
    public void clearBuffers()
    {
        if(this.activeChannel != null)
        {
            this.activeChannel.frontBuffer.clearAll();
            this.activeChannel.backBuffer.clearAll();
        }
    }
}
