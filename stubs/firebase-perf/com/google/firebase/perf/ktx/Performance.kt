// Stand-in for firebase-perf-ktx's `Firebase.performance` accessor (not served).
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

/** The shared performance stand-in, as the ktx accessor returns it. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.instance
