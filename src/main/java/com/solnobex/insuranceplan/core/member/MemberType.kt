/*
 * Roles that a member can hold on a policy.
 */
package com.solnobex.insuranceplan.core.member

enum class MemberType {
    Holder, JointHolder, Proposer, Child, Parent ,Others
}
