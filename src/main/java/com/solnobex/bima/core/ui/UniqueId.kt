/*
 * Hands out strictly increasing Long ids from one atomic counter that all threads share, seeded
 * from the clock when the file loads.
 */
package com.solnobex.bima.core.ui

import java.util.concurrent.atomic.AtomicLong

private val lastId = AtomicLong(System.currentTimeMillis())

fun generateUniqueId(): Long = lastId.incrementAndGet()
