package com.zalleno.bloodpressure

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the graph screens (statistics.Graph and statistics.GraphAlt). It adds nothing to
 * AppCompatActivity; the screens only need it as their parent class.
 */
open class TrackedActivity : AppCompatActivity()
