/*
 * Konform rules for LoginInput: the email must match a loose address pattern and the password must
 * have at least six characters.
 */
package com.solnobex.bima.features.auth.data.model

import io.konform.validation.Validation
import io.konform.validation.jsonschema.minLength
import io.konform.validation.jsonschema.pattern

val loginValidator = Validation<LoginInput> {
    LoginInput::email {
        pattern(".+@.+\\..+") hint "Must be a valid email id"
    }

    LoginInput::password {
        minLength(6)
    }
}
