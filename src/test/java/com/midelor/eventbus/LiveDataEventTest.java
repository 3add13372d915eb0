/*
 * Checks that LiveDataEvent hands its data out only once. The first observer gets the event when
 * setValue is called. A second observer added later is sent the same stored event and reads null.
 */
package com.midelor.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An event posted through LiveData reaches the observer, which consumes it once. */
@RunWith(RobolectricTestRunner.class)

public class LiveDataEventTest {

    @Test
    public void eventReachesObserverAndIsConsumedOnce() {
        MutableLiveData<LiveDataEvent<String>> bus = new MutableLiveData<>();
        List<String> received = new ArrayList<>();
        // The observer keeps only data that getConsumedData still returns.
        Observer<LiveDataEvent<String>> observer = event -> {
            String data = event.getConsumedData();
            if (data != null) received.add(data);
        };
        bus.observeForever(observer);

        // With observeForever and setValue on the main thread, delivery happens inside this call.
        bus.setValue(new LiveDataEvent<>("theme.zip", false));
        // A second observer sees the same event, already consumed.
        List<String> late = new ArrayList<>();
        // LiveData sends its current value to a newly added observer at once, so the late list
        // fills here.
        bus.observeForever(event -> late.add(event.getConsumedData()));

        assertEquals(List.of("theme.zip"), received);
        assertEquals(1, late.size());
        assertNull(late.get(0));
        // Only the first observer is removed; the late one stays registered.
        bus.removeObserver(observer);
    }
}
