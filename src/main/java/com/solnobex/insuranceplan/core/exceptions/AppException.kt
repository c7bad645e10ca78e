/*
 * Plain exception type that carries only a message.
 */
package com.solnobex.insuranceplan.core.exceptions

class AppException(message: String):Exception(message)
