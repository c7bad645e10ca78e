/*
 * Declares the konform rules a signup form must pass: a name of 3 to 50 characters starting with a
 * letter, a loose email shape, and a password with mixed character classes.
 */
package com.solnobex.bima.features.auth.data.model

import io.konform.validation.Validation
import io.konform.validation.jsonschema.maxLength
import io.konform.validation.jsonschema.minLength
import io.konform.validation.jsonschema.pattern

val signupValidator = Validation<SignupInputModel> {
    SignupInputModel::name {
        minLength(3)
        maxLength(50)
        // Only the first character is checked, so "Al1" passes.
        pattern("^[a-zA-Z].*") hint "Name must start with alphabets"
    }

    SignupInputModel::email {
        pattern(".+@.+\\..+") hint "Must be a valid email id"
    }

    SignupInputModel::password {
        // The pattern below repeats this minimum through .{6,} and also rejects whitespace.
        minLength(6)
        // Atleast one digit, lowercase, uppercase, special character
        pattern("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%!\\-_?&])(?=\\S+\$).{6,}") hint
            "Password must have atleast one uppercase, lowercase, number & special characters"
    }
}
