/*
 * Holds the caption state of one channel: two row buffers of 15 rows by 129 cells that draw into
 * one shared set of row views, where only a buffer marked visible pushes its text to the screen.
 * The decoder writes characters into frontBuffer, or into backBuffer for pop-on captions, and
 * shows a pop-on caption by exchanging the two references. Each change to a visible row rebuilds
 * that row's string on the calling thread. It then posts a Runnable to the Activity's UI thread
 * that sets the text, shows or hides the row layout and reweights the container so shown rows keep
 * their height.
 */
package com.jalvilix.androidsdk.player.cc608;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CaptionChannel
{
    private static final String TAG = CaptionChannel.class.getSimpleName();
    private int channelId;
    /**
     * Scratch builder that refreshRow in both buffers uses; it is emptied at the start of each
     * refresh and copied into a new String before the UI Runnable is posted, so the Runnable never
     * reads it.
     */
    private StringBuilder textBuilder;
    /**
     * The buffer the decoder treats as displayed; the decoder swaps it with backBuffer at the end
     * of a pop-on caption.
     */
    protected RowBuffer frontBuffer;
    protected RowBuffer backBuffer;//Not really back, just inactive buffer
    /**
     * Last control pair seen, with bit 7 dropped, so that an identical pair right after it is
     * skipped; 0 and 0 mean no pair is remembered.
     */
    protected int lastCodeFirst;
    protected int lastCodeSecond;
    /**
     * While true, printable character pairs are dropped.
     */
    protected boolean inTextMode;
    /**
     * Starts at MODE_0 so characters that arrive before any mode command are dropped.
     */
    protected int mode = Cc608Decoder.MODE_0;
    protected int rollUpRows; // 2 to 4 in roll-up mode, otherwise unused
    /**
     * Starts at 14, the last of the 15 buffer rows; preamble codes move it and all text is
     * appended to this row.
     */
    protected int cursorRow = Cc608Decoder.MAX_ROW_INDEX - 1;

    /**
     * One grid of caption cells plus the views it draws into; both buffers of a channel hold the
     * same view arrays, so whichever is visible owns the screen.
     */
    protected class RowBuffer
    {
        private final String TAG = RowBuffer.class.getSimpleName();
        private Activity activity;
        /**
         * Per-row layout weight: 2.0 while the row is hidden, 0 while it shows text; each buffer
         * keeps its own array but writes it into the shared layouts.
         */
        private float[] rowWeights = new float[Cc608Decoder.ROW_COUNT - 1];
        private TextView[] textViews;
        private RelativeLayout[] rowLayouts;
        private LinearLayout container;
        /**
         * A zero cell counts as empty; appendText writes from the first zero cell of a row.
         */
        private char[][] cells = new char[Cc608Decoder.ROW_COUNT - 1][Cc608Decoder.CHAR_BUFFER_WIDTH];
        /**
         * Trimmed text of each row as last built by refreshRow, which runs only while the buffer
         * is visible; rollUpRow copies from it.
         */
        private String[] rowTexts = new String[Cc608Decoder.ROW_COUNT - 1];
        private boolean visible;

        /**
         * rowLayouts and rowViews must hold at least ROW_COUNT - 1 = 15 entries. Unlike later view
         * updates, this runs on the caller's thread and touches the layouts directly.
         */
        protected RowBuffer(Activity activity, LinearLayout container,
            RelativeLayout[] rowLayouts, TextView[] rowViews, boolean visible)
        {
            this.activity = activity;
            this.container = container;
            this.textViews = rowViews;
            this.rowLayouts = rowLayouts;
            this.visible = visible;
            // Hide layouts by default and init text array
            for (int idx = 0; idx < Cc608Decoder.ROW_COUNT - 1; idx++)
            {
                rowTexts[idx] = "";
                rowLayouts[idx].setVisibility(View.INVISIBLE);
                rowWeights[idx] = 2.0f;
            }
            updateLayoutWeights();
        }


        protected void clearAll()
        {
            for(int r=0; r < Cc608Decoder.ROW_COUNT - 1; r++)
            {
                clearRow(r);
            }
        }

        /**
         * Empties the cells and cached text, and redraws the row only when this buffer is on
         * screen.
         */
        protected void clearRow(int rowNum)
        {
            for(int x=0; x < cells[rowNum].length; x++)
            {
                cells[rowNum][x] = 0;
            }
            rowTexts[rowNum] = "";
            if(visible) refreshRow(rowNum);
        }

        /**
         * Clears only the shared views; cells and rowTexts are kept, so setActive(true) can redraw
         * this buffer's content later.
         */
        private void resetViews()
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    for (int rowResetIdx = 0; rowResetIdx < Cc608Decoder.ROW_COUNT - 1; rowResetIdx++)
                    {
                        textViews[rowResetIdx].setText("");
                        rowLayouts[rowResetIdx].setVisibility(View.INVISIBLE);
                        rowWeights[rowResetIdx] = 2.0f;
                    }
                    updateLayoutWeights();
                }
            });
        }

        /**
         * Text goes in at the first zero cell and is cut off at the row end; a row with no zero
         * cell takes nothing. Example: cells "HI" then zeros, appending "X" writes index 2. After
         * a preamble with indent 4, cells 0 to 3 are spaces and cell 4 is zero, so text starts at
         * column 4.
         */
        protected void appendText(int rowNum, String str)
        {
            int j, len;
            len = cells[rowNum].length;
            // Write the text starting at the first empty cell of the row
            for(int x=0; x < len; x++)
            {
                if(cells[rowNum][x] == 0)
                {
                    for(j=0; j < str.length(); j++)
                    {
                        if(x + j < cells[rowNum].length) {
                            cells[rowNum][x + j] = str.charAt(j);
                        } else {
                            break;
                        }
                    }

                    break;
                }
            }
            if(this.visible) refreshRow(rowNum);
        }

        /**
         * No range check: rowNum must be below 15 and index below 129.
         */
        protected void setChar(int rowNum, int index, char c)
        {
            cells[rowNum][index] = c;
            if(this.visible) refreshRow(rowNum);
        }

        /**
         * Replaces row toRowNum - 1 with the cached text of toRowNum; because that text was
         * trimmed, leading indent spaces are not carried up. Example: rollUpRow(14) copies row
         * 14's text into row 13.
         */
        protected void rollUpRow(int toRowNum)
        {
            clearRow(toRowNum - 1);
            appendText(toRowNum - 1, rowTexts[toRowNum]);
        }

        /**
         * Showing redraws every row from the cells; hiding clears the shared views through
         * resetViews.
         */
        protected void setActive(boolean visible)
        {
            this.visible = visible;
            if(visible)
            {
                for(int row=0; row < Cc608Decoder.ROW_COUNT - 1; row++)
                {
                    refreshRow(row);
                }
            }
            else
            {
                resetViews();
            }
        }

        /**
         * Zero cells are built in as '\0', and String.trim removes characters up to ' ', so empty
         * cells vanish at both ends while interior ones stay in the text.
         */
        private void refreshRow(int rowIdx)
        {
            char[] charsToPrint = null;
            if(textBuilder.length() > 0)
            {
                textBuilder.delete(0, textBuilder.length());
            }

            charsToPrint = cells[rowIdx];
            for(int idx = 0; idx < charsToPrint.length; idx++)
            {
                if(charsToPrint[idx] == 0)
                {
                    textBuilder.append('\0');
                }
                else
                {
                    textBuilder.append(charsToPrint[idx]);
                }
            }

            final String text = textBuilder.toString().trim();

            rowTexts[rowIdx] = text;

            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    textViews[rowIdx].setText(text);
                    // The layout pass runs only when the row's visibility flips; an empty row
                    // hides with weight 2.0 and a row with text shows with weight 0.
                    if (text.length() == 0 && rowLayouts[rowIdx].getVisibility() != View.INVISIBLE)
                    {
                        rowLayouts[rowIdx].setVisibility(View.INVISIBLE);
                        rowWeights[rowIdx] = 2.0f;
                    }
                    else if (text.length() != 0 && rowLayouts[rowIdx].getVisibility() != View.VISIBLE)
                    {
                        rowLayouts[rowIdx].setVisibility(View.VISIBLE);
                        rowWeights[rowIdx] = 0;
                    }
                    else
                    {
                        // Visibility already matches the text, so the weights stay as they are.
                        return;
                    }
                    updateLayoutWeights();
                }
            });
        }

        /**
         * Hidden rows get height 0 and weight 2.0 and share the leftover space, and shown rows get
         * weight 0 with WRAP_CONTENT so their text keeps its height. Example: with 2 of 15 rows
         * shown, the weight sum is 13 × 2.0 = 26.
         */
        private void updateLayoutWeights()
        {
            float summedWeights = 0;
            LinearLayout.LayoutParams layoutParamsTmp;
            for(int rowIdx = 0; rowIdx < Cc608Decoder.ROW_COUNT - 1; rowIdx++)
            {
                layoutParamsTmp = (LinearLayout.LayoutParams) rowLayouts[rowIdx].getLayoutParams();
                layoutParamsTmp.height = 0;
                layoutParamsTmp.weight = rowWeights[rowIdx];
                // Change to WRAP_CONTENT for visible rows, so that priority can be given to the text
                if(rowWeights[rowIdx] == 0)
                {
                    layoutParamsTmp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                summedWeights += rowWeights[rowIdx];
                rowLayouts[rowIdx].setLayoutParams(layoutParamsTmp);
            }

            container.setWeightSum(summedWeights);
            container.invalidate();
        }
    }

    /**
     * Both buffers are bound to the same views; the front starts visible and the back hidden.
     */
    public CaptionChannel(Activity activity, int channelId, LinearLayout container,
                          RelativeLayout[] rowLayouts, TextView[] figureRowViews)
    {
        this.channelId = channelId;
        this.frontBuffer = new RowBuffer(activity, container, rowLayouts, figureRowViews, true);
        this.backBuffer = new RowBuffer(activity, container, rowLayouts, figureRowViews, false);
        this.textBuilder = new StringBuilder();

    }

    public int getChannelId() {
        return channelId;
    }

    /**
     * The back buffer is reset first, so the front buffer's refreshes are posted after that reset
     * and end up on screen.
     */
    public void setVisible(boolean visible)
    {
        backBuffer.setActive(false);
        frontBuffer.setActive(visible);
    }
}
