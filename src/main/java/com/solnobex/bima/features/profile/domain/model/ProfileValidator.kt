/*
 * Checks a Profile with Konform against the companion's limits. Name, branch and mobile each get
 * length bounds plus a pattern, and a pattern failure reports its hint text.
 */
package com.solnobex.bima.features.profile.domain.model

import io.konform.validation.Validation
import io.konform.validation.jsonschema.maxLength
import io.konform.validation.jsonschema.minLength
import io.konform.validation.jsonschema.pattern

val profileValidator = Validation<Profile> {
    Profile::name required {
        minLength(Profile.NAME_MIN_LENGTH)
        maxLength(Profile.NAME_MAX_LENGTH)
        // The pattern tests only the first character, so with the minimum of three a name like A1!
        // passes.
        pattern(Profile.NAME_REG_EXPR) hint
            "Name must start with alphabets"
    }
    Profile::branch required {
        minLength(Profile.BRANCH_MIN_LENGTH)
        maxLength(Profile.BRANCH_MAX_LENGTH)
        pattern(Profile.BRANCH_REG_EXPR) hint
            "Branch must start with alphabet or number"
    }
    Profile::mobile required {
        // Equal minimum and maximum force exactly ten characters, which the pattern also requires.
        minLength(Profile.MOBILE_NO_LENGTH)
        maxLength(Profile.MOBILE_NO_LENGTH)
        pattern(Profile.MOBILE_NO_REG_EXPR) hint
            "Must be numeric & first char should be between 6-9"
    }
}
