/*
 * Turns a numeric plan id into a ready Plan object, building each rate service it needs from the
 * Application and a fixed path string. Callers reach it only through createInstance, whose when
 * expression has one branch per supported id. Each branch builds its services and passes them in
 * order to that plan's constructor. No state is kept between calls, so two calls with the same id
 * return two separate objects, each with its own service instances. Many branches reuse the same
 * path strings, so changing one shared path affects every plan that names it.
 */
package com.solnobex.insuranceplan.services.plan

import android.app.Application

import com.solnobex.insuranceplan.core.exceptions.AppException
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.lic.lic814.Lic814
import com.solnobex.insuranceplan.lic.lic855.Lic855
import com.solnobex.insuranceplan.lic.lic914.Lic914
import com.solnobex.insuranceplan.lic.lic915.Lic915
import com.solnobex.insuranceplan.lic.lic916.Lic916
import com.solnobex.insuranceplan.lic.lic917.Lic917
import com.solnobex.insuranceplan.lic.lic920.Lic920
import com.solnobex.insuranceplan.lic.lic921.Lic921
import com.solnobex.insuranceplan.lic.lic932.Lic932
import com.solnobex.insuranceplan.lic.lic933.Lic933
import com.solnobex.insuranceplan.lic.lic934.Lic934
import com.solnobex.insuranceplan.lic.lic936.Lic936
import com.solnobex.insuranceplan.lic.lic943.Lic943
import com.solnobex.insuranceplan.lic.lic944.Lic944
import com.solnobex.insuranceplan.lic.lic945.Lic945
import com.solnobex.insuranceplan.lic.lic947.Lic947
import com.solnobex.insuranceplan.lic.lic948.Lic948
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService855
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateServiceImpl
import com.solnobex.insuranceplan.services.bonus.BonusRateServiceImpl
import com.solnobex.insuranceplan.services.bonus.FabRateServiceImpl
import com.solnobex.insuranceplan.services.bonus.LaRateServiceImpl
import com.solnobex.insuranceplan.services.rider.PwbRiderPremiumRateServiceImpl
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateServiceImpl
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateServiceImpl
import com.solnobex.insuranceplan.services.surrender.GsvRateServiceImpl
import com.solnobex.insuranceplan.services.surrender.SsvRateServiceImpl

/**
 * Has no instance members. All of its behaviour sits in the companion object, so callers use
 * PlanFactory.createInstance without creating a PlanFactory.
 */
class PlanFactory {

    /**
     * Putting createInstance in the companion lets callers reach it through the class name, with
     * no object to create or pass around.
     */
    companion object {
        /**
         * The when is used as an expression whose value is returned as a Plan, so every Lic class
         * built here must be a Plan subtype for the code to compile. Arguments are passed by
         * position, not by name. Two services of the same type, such as the pair of
         * RiderPremiumRateServiceImpl objects, can be swapped without a compile error, so keep the
         * order each constructor expects.
         */
        fun createInstance(context: Application, planId: Int): Plan =
            when (planId) {
                // Plan 814 gets eight services, with the tr rider file before the ci rider file.
                // Its premium and gsv bonus files are also used by several later branches.
                814 -> {
                    Lic814(
                        PremiumRateServiceImpl(context, "lic814/premium_814.txt"),
                        BonusRateServiceImpl(context, "common/bonus/bonus_enp.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic814/gsv_814.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/tr_new_premium_rate.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/ci_new_premium_rate.txt")
                    )
                }
                // Plan 855 is the only branch that uses PremiumRateService855 and passes it no
                // path. Lic855 receives just this one service.
                855 -> {
                    val premiumRateService = PremiumRateService855(context)
                    Lic855(premiumRateService)
                }
                // Plan 914 reuses the premium, bonus, fab, gsv bonus, ssv and rider files of 814.
                // It differs only in its own gsv file and an extra PwbRiderPremiumRateServiceImpl
                // passed last.
                914 -> {
                    Lic914(
                        PremiumRateServiceImpl(context, "lic814/premium_814.txt"),
                        BonusRateServiceImpl(context, "common/bonus/bonus_enp.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/tr_new_premium_rate.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/ci_new_premium_rate.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt")

                    )
                }
                // Plan 915 is the only branch that passes two SsvRateServiceImpl objects: ssv_1a
                // first, then ssv_2a. Their order decides which one Lic915 receives in each
                // parameter.
                915 -> {
                    Lic915(
                        PremiumRateServiceImpl(context, "lic815/premium_815.txt"),
                        BonusRateServiceImpl(context, "lic815/bonus_815.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_2a.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/tr_new_premium_rate.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/ci_new_premium_rate.txt")
                    )
                }
                // Plan 916 needs only a premium service and a single tr rider service read from
                // its own folder.
                916 -> {
                    Lic916(
                        PremiumRateServiceImpl(context, "lic816/premium_816.txt"),
                        RiderPremiumRateServiceImpl(context, "lic816/tr_816.txt")
                    )

                }
                // Plan 917 receives a GsvBonusRateServiceImpl but no GsvRateServiceImpl, and only
                // one rider service, read from its own tr file.
                917 -> {
                    Lic917(
                        PremiumRateServiceImpl(context, "lic817/premium_817.txt"),
                        BonusRateServiceImpl(context, "lic817/bonus_817.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "lic817/tr_817.txt")
                    )
                }
                // Plan 920 is the first branch to use fab_mbp rather than fab_enp. It also uses
                // its own ci rider file.
                920 -> {
                    Lic920(
                        PremiumRateServiceImpl(context, "lic820/premium_820.txt"),
                        BonusRateServiceImpl(context, "lic820/bonus_820.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_mbp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/tr_new_premium_rate.txt"),
                        RiderPremiumRateServiceImpl(context, "lic820/ci_820.txt")
                    )
                }
                // Plan 921 shares bonus_820 and fab_mbp with 920. It differs in its premium file
                // and its ci rider file.
                921 -> {
                    Lic921(
                        PremiumRateServiceImpl(context, "lic821/premium_821.txt"),
                        BonusRateServiceImpl(context, "lic820/bonus_820.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_mbp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "common/rider/tr_new_premium_rate.txt"),
                        RiderPremiumRateServiceImpl(context, "lic821/ci_821.txt")
                    )
                }
                // Plan 932 has no tr or ci rider services. Its last argument is the
                // PwbRiderPremiumRateServiceImpl that reads pwb_832, and 914, 934, 936, 945 and
                // 948 read the same file.
                932 -> {
                    Lic932(
                        PremiumRateServiceImpl(context, "lic832/premium_832.txt"),
                        BonusRateServiceImpl(context, "lic832/bonus_832.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt")

                    )
                }
                // Plan 933 uses its own premium, bonus, tr and ci files. Its gsv, gsv bonus, ssv
                // and fab files are the common ones.
                933 -> {
                    Lic933(
                        PremiumRateServiceImpl(context, "lic833/premium_833.txt"),
                        BonusRateServiceImpl(context, "lic833/bonus_833.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "lic833/tr_833.txt"),
                        RiderPremiumRateServiceImpl(context, "lic833/ci_833.txt")
                    )
                }
                // Plan 934 has the same argument shape as 932, a pwb service and no tr or ci
                // riders, but reads its own premium and bonus files.
                934 -> {
                    Lic934(
                        PremiumRateServiceImpl(context, "lic834/premium_834.txt"),
                        BonusRateServiceImpl(context, "lic834/bonus_834.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt")

                    )
                }
                // Plan 936 takes nine services, the same shape as 914. It uses the common
                // bonus_enp file with its own premium, tr and ci files.
                936 -> {
                    Lic936(
                        PremiumRateServiceImpl(context, "lic836/premium_836.txt"),
                        BonusRateServiceImpl(context, "common/bonus/bonus_enp.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        GsvBonusRateServiceImpl(context, "lic814/gsv_bonus_814.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        RiderPremiumRateServiceImpl(context, "lic836/tr_836.txt"),
                        RiderPremiumRateServiceImpl(context, "lic836/ci_836.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt")
                    )
                }
                // Plan 943 has no bonus, fab or rider services. It is the first branch to pass a
                // LaRateServiceImpl, reading la_843, which 944, 947 and 948 also read.
                943 -> {
                    Lic943(
                        PremiumRateServiceImpl(context, "lic843/premium_843.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        LaRateServiceImpl(context, "lic843/la_843.txt")
                    )
                }
                // Plan 944 is built exactly like 943 except for its premium file. A change to
                // la_843 affects both plans.
                944 -> {
                    Lic944(
                        PremiumRateServiceImpl(context, "lic844/premium_844.txt"),
                        GsvRateServiceImpl(context, "lic914/gsv_914.txt"),
                        SsvRateServiceImpl(context, "common/surrender/ssv_1a.txt"),
                        LaRateServiceImpl(context, "lic843/la_843.txt")
                    )
                }
                // Plan 945 reads its own gsv, gsv bonus and ssv files instead of the shared lic814
                // and common surrender files used by most earlier branches.
                945 -> {
                    Lic945(
                        PremiumRateServiceImpl(context, "lic845/premium_845.txt"),
                        BonusRateServiceImpl(context, "common/bonus/bonus_enp.txt"),
                        FabRateServiceImpl(context, "common/bonus/fab_enp.txt"),
                        GsvRateServiceImpl(context, "lic845/gsv_845.txt"),
                        GsvBonusRateServiceImpl(context, "lic845/gsv_bonus_845.txt"),
                        SsvRateServiceImpl(context, "lic845/ssv_845.txt"),
                        RiderPremiumRateServiceImpl(context, "lic845/tr_845.txt"),
                        RiderPremiumRateServiceImpl(context, "lic845/ci_845.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt")
                    )
                }
                // Plan 947 takes its gsv, gsv bonus, ssv and rider files from its own folder. Its
                // la service reads lic843.
                947 -> {
                    Lic947(
                        PremiumRateServiceImpl(context, "lic847/premium_847.txt"),
                        GsvRateServiceImpl(context, "lic847/gsv_847.txt"),
                        GsvBonusRateServiceImpl(context, "lic847/gsv_bonus_847.txt"),
                        SsvRateServiceImpl(context, "lic847/ssv_847.txt"),
                        RiderPremiumRateServiceImpl(context, "lic847/tr_847.txt"),
                        RiderPremiumRateServiceImpl(context, "lic847/ci_847.txt"),
                        LaRateServiceImpl(context, "lic843/la_843.txt")
                    )
                }
                // Plan 948 reads the lic847 tr and ci rider files rather than files in its own
                // folder. It is the only branch that passes both a pwb service and a la service,
                // with la last.
                948 -> {
                    Lic948(
                        PremiumRateServiceImpl(context, "lic848/premium_848.txt"),
                        GsvRateServiceImpl(context, "lic848/gsv_848.txt"),
                        GsvBonusRateServiceImpl(context, "lic848/gsv_bonus_848.txt"),
                        SsvRateServiceImpl(context, "lic848/ssv_848.txt"),
                        RiderPremiumRateServiceImpl(context, "lic847/tr_847.txt"),
                        RiderPremiumRateServiceImpl(context, "lic847/ci_847.txt"),
                        PwbRiderPremiumRateServiceImpl(context, "lic832/pwb_832.txt"),
                        LaRateServiceImpl(context, "lic843/la_843.txt")
                    )
                }
                else -> {
                    // Any id without a branch reaches this line, including 0 and negative values.
                    // For example, planId 999 throws AppException with the message "Plan No 999 is
                    // not supported", and no services are built, because the branch is chosen
                    // before any constructor runs.
                    throw AppException("Plan No $planId is not supported")
                }
            }

    }
}
