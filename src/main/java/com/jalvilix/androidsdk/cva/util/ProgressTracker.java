/*
 * Records which percentage steps of an asset have been played as bits, and reports the bits newly
 * set since the previous flush. markProgress sets bits, flushChanges computes the changes and
 * moves the baseline, and encodeChanges or toBitString then read those changes, so a flush must
 * come before reading.
 */
package com.jalvilix.androidsdk.cva.util;

import java.util.Arrays;
import java.util.BitSet;

public class ProgressTracker
{
    private static final int BYTE_LENGTH = 13;

    private BitSet previousBits;
    private BitSet currentBits;
    private BitSet changedBits;

    public ProgressTracker()
    {
        initBitSets();
    }

    private void initBitSets()
    {
        previousBits = new BitSet(BYTE_LENGTH * 8);
        currentBits = new BitSet(BYTE_LENGTH * 8);
        changedBits = new BitSet(BYTE_LENGTH * 8);

        previousBits.clear();
        currentBits.clear();
        changedBits.clear();
    }

    public void markProgress(long currentPosition, long assetDuration)
    {
        if (currentPosition<=0 ||assetDuration<=0) {
            return;
        }
        // For position 50 of 100 both ends are 49, so only bit 49 is set; for position 1 of 200
        // the end is -1 and is raised to 0.
        int bitIndex = (int) ((currentPosition - 1) * 100 / assetDuration);
        int endBitIndex = (int) (currentPosition * 100/ assetDuration - 1);

        if (bitIndex < 0)
            bitIndex = 0;

        if (endBitIndex <= bitIndex)
            endBitIndex = bitIndex;

        for(int index = bitIndex; index <= endBitIndex; index++) {
            currentBits.set(index);
        }
    }

    public Boolean flushChanges()
    {
        Boolean dataFlushed = false;
        // Bits are only ever set, so this XOR holds exactly the bits set since the last flush.
        changedBits = (BitSet)previousBits.clone();
        changedBits.xor(currentBits);

        previousBits = (BitSet)currentBits.clone();
        return dataFlushed;
    }

    public String encodeChanges()
    {
        byte[] progressBytes = new byte[BYTE_LENGTH];

        // Clearing the array
        Arrays.fill(progressBytes, (byte) 0);

        for(int index = 0; index < BYTE_LENGTH * 8; index++) {
            if (changedBits.get(index)) {
                // Bits are packed most significant first, so bit 0 is the top bit of byte 0.
                progressBytes[index / 8] |= (1 << (7 - index % 8));
            }
        }
        return ByteEncoder.encode(progressBytes);
    }

    public String toBitString()
    {
        String resultString = "";

        // Reads 100 of the 104 bits, one character per percentage step.
        for(int index = 0; index < BYTE_LENGTH * 8 - 4; index++) {
            resultString += changedBits.get(index) ? "1" : "0";
        }

        return resultString;
    }
}
