/*
 * Keeps an ordered list of channel id and language pairs and searches it linearly in either
 * direction. The decoder registers its channels here and turns language names into ids when
 * selecting one.
 */
package com.jalvilix.androidsdk.player.cc608;

import android.text.TextUtils;

import java.util.ArrayList;

public class ChannelRegistry
{
    private ArrayList<ChannelEntry> channels;

    public ChannelRegistry()
    {
        channels = new ArrayList<>();
    }

    protected ArrayList<ChannelEntry> getChannels() {
        return channels;
    }

    protected class ChannelEntry
    {
        public int channelId;
        public String language;

        public ChannelEntry(int channelId, String language)
        {
            this.channelId = channelId;
            this.language = language;
        }
    }

    /**
     * Duplicates are not checked; lookups return the first matching entry.
     */
    protected void addChannel(int channelId, String language)
    {
        channels.add(new ChannelEntry(channelId, language));
    }

    /**
     * Returns null when no entry has this id.
     */
    public String getLanguage(int channelId) {
        for (ChannelEntry channelEntry : channels) {
            if (channelEntry.channelId == channelId) {
                return channelEntry.language;
            }
        }
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal; when nothing matches, 0 is returned and callers
     * must read it as not found.
     */
    public int getIdForLanguage(String language)
    {
        for (ChannelEntry channelEntry : channels)
        {
            if (TextUtils.equals(channelEntry.language, language))
            {
                return channelEntry.channelId;
            }
        }
        return 0;
    }
}
