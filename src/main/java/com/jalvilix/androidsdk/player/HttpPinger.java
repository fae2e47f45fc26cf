/*
 * Queues tracking ping requests from internal events and sends them one at a time on a background
 * thread. onInternalEvent adds requests to pingQueue under its lock and wakes the worker. The
 * worker takes them in arrival order and does the network request outside that lock. The shared
 * running flag stops the loop once close is called.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.Date;

public class HttpPinger extends PlayerBase2 implements AdEventSource.EventListener
{
    private PingerThread pingerThread;
    private final String logTag = "HttpPinger";
    private final ArrayList<PingRequest> pingQueue = new ArrayList<>();
    /**
     * Cleared by close and never set back, so a thread created by a later reset exits right away.
     */
    private boolean running = true;

    @Override
    public void reset()
    {
        if(isClosed())
        {
            AnvtLog.e(logTag, String.valueOf(getClass()) +
                " is called after being closed.");
            return;
        }
        // Creating a PingerThread also starts it, and the queue is cleared. Calling reset after
        // close is refused and logged.
        pingerThread = new PingerThread();
        pingQueue.clear();
    }

    @Override
    public void close(boolean reset)
    {
        running = false;
        super.close(reset);
        if (pingerThread != null && pingerThread.isAlive())
        {
            // Waits at most 10 ms; the worker still sees running is false at its next check.
            try { pingerThread.join(10); }
            catch (InterruptedException e) { e.printStackTrace(); }
        }
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent e, Bundle b)
    {
        // Requests are dropped when ad tracking is off in the config or when reason or url is
        // missing. The method always returns false.
        if (e == AdEventSource.InternalEvent.EVENT_PING_REQUEST)
        {
            if (!JalvilixConfig.getInstance().video.isAdTrackingEnabled)
                return false;
            final String reason = b.getString("reason");
            final String url = b.getString("url");
            if ((reason == null) || (url == null)) return false;
            PingRequest r = new PingRequest(reason, url);
            synchronized(pingQueue)
            {
                AnvtLog.d(logTag, "Ping request received for: " + reason);
                pingQueue.add(r);
                pingQueue.notify();
            }
        }
        return false;
    }

    private class PingRequest
    {
        private String reason;
        private String url;

        private PingRequest (String reason, String url)
        {
            this.reason = reason;
            this.url = url;
        }
    }

    private class PingerThread extends Thread
    {
        public PingerThread()
        {
            super("PingerThread");
            AnvtLog.d(logTag, "Pinger thread is created");
            start();
        }

        @Override
        public void run()
        {
        	PingRequest r;
            // Requests still queued when running turns false are never sent.
            while (running)
            {
                synchronized (pingQueue)
                {
                    while (pingQueue.size() == 0 && running)
                    {
                        // Waits in 300 ms slices so a stop is noticed even when no notify comes.
                        try { pingQueue.wait(300); }
                        catch (InterruptedException e) {}
                    }
                    if (!running)
                    {
                        AnvtLog.d(logTag, "Pinger is terminated.");
                        return;
                    }
                    // Takes the oldest request, so pings go out in the order they arrived.
                    r = pingQueue.remove(0);
                    pingQueue.notify();
                }
                // The request runs outside the pingQueue lock, so new requests can be queued while
                // a slow ping is in progress.
                synchronized (this)
                {
                    AnvtLog.d(logTag, "Pinging for : " + r.reason);
                    long start = new Date().getTime();
                    final String content = JalvilixNetwork.wgetText(r.url,3);
                    long duration = new Date().getTime() - start;
                    if (content == null)
                    {
                        AnvtLog.i(logTag, "PINGING FAILED. " + r.reason + " ==> " + r.url);
                    }
                    else if (!r.reason.equalsIgnoreCase("Index update"))
                        AnvtLog.i(logTag, "Pinged for " + r.reason + " in " + duration + " ms: " + r.url);
                }
            }
            AnvtLog.d(logTag, "Pinger is terminated.");
        }
    }
}
