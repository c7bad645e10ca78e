/*
 * Adds a role and an sa amount to a member and forwards Member properties to a MemberImpl built
 * from its values at construction.
 */
package com.solnobex.insuranceplan.core.member

import org.threeten.bp.LocalDate

data class PolicyMember (
    val member: Member,
    val memberType: MemberType,
    val sa: Long
): Member by MemberImpl(member.id,member.name,member.dob,member.gender) {

    constructor(id: Long, name:String, dob: LocalDate, gender: Gender, memberType: MemberType, sa: Long) : this (
        MemberImpl(id,name,dob,gender), memberType,sa)
}
