/*
 * Serves a fixed catalogue of plan rows held entirely in code, built once and then handed out
 * unchanged. The lazy plans property calls updateList on its first read, which fills a mutable
 * list with one PlanListDto per plan and returns a read-only copy. Every later call to all() gets
 * that same cached list. No file or network is read, so the rows and their order change only by
 * editing the calls in updateList.
 */
package com.solnobex.insuranceplan.services.plan

class PlanListServiceImpl : PlanListService {
    /**
     * Kotlin's default lazy is synchronized, so even if several coroutines call all() first at
     * once, updateList runs a single time and every caller sees the same list instance.
     */
    private val plans: List<PlanListDto> by lazy { updateList() }

    /**
     * Declared suspend to fit the service interface, but it never suspends: it just returns the
     * cached list, triggering the one-time build on first use.
     */
    override suspend fun all(): List<PlanListDto> = plans

    /**
     * Rows keep the order they are added in, not numeric order: the entry numbered 855 comes last,
     * after 948, so callers that need another order must sort for themselves.
     */
    private fun updateList(): List<PlanListDto> {
        val list = mutableListOf<PlanListDto>().apply {
            // Each PlanListDto takes 24 arguments: an Int, the same number as text, then 22
            // strings. Beyond the first, every value is display text, not a parsed number; ranges
            // such as "12 - 35" and amounts with grouping commas stay exactly as written, so
            // nothing here validates or compares them.
            add(PlanListDto(814, "814", "New Endowment Plan", "E", "03/01/2014", "31/01/2020", "8*","55", "1,00,000", "5,000","12 - 35", "Same as Term",  "Regular","75", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(914, "914", "New Endowment Plan", "E", "01/02/2020", "", "8*","55", "1 lac & above", "5,000","12 - 35", "Same as Term",  "Regular","75", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(915, "915", "New Jeevan Anand", "E", "01/02/2020", "", "18*","50", "1,00,000", "5,000","15 - 35", "Same as Term",  "Regular","75", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340","Allowed","Allowed","Allowed","125% of Basic S.A."))
            add(PlanListDto(916, "916", "New Bima Bachat", "E", "01/02/2020", "", "15*","50", "35,000", "5,000","9, 12, 15", "Single",  "Single","65", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","SA less premium"))
            add(PlanListDto(917, "917", "Single Premium Endowment", "E", "01/02/2020", "", "90 days*","65", "50,000", "5,000","10 - 25", "Single",  "Single","75", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","SA less premium"))
            add(PlanListDto(920, "920", "New Money Back - 20 Years", "M", "01/02/2020", "", "13*","50", "1,00,000", "5,000","20", "15",  "Regular","70", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","1.25 times of SA"))
            add(PlanListDto(921, "921", "New Money Back - 25 Years", "M", "01/02/2020", "", "13*","45", "1,00,000", "5,000","25", "20",  "Regular","70", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","1.25 times of SA"))
            add(PlanListDto(932, "932", "New Children Moneyback Plan", "C", "01/02/2020", "", "0","12*", "1,00,000", "10,000","25 minus Age", "Same as Term",  "Regular","25*", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","360/300","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(933, "933", "Jeevan Lakshya", "E", "01/02/2020", "", "18*","50", "1,00,000", "10,000","13 - 25", "Term - 3",  "Regular","65", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340","Allowed","Allowed","Allowed","Basic Sum Assured"))
            // Some strings here end in a trailing space and pack conditional values into one
            // field; they are stored verbatim, so any code that splits or compares them must trim
            // and parse on its own.
            add(PlanListDto(934, "934", "Jeevan Tarun", "C", "01/02/2020", "", "90 days*","12*", "75,000", "5,000(75,000 - 1,00,000) / 10,000(1,10,000 & above) ","25 minus age", "20 minus age ",  "Regular","25", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","360/300","Allowed","Allowed","Allowed","1.25 * Basic SA"))
            add(PlanListDto(936, "936", "Jeevan Labh", "E", "01/02/2020", "", "8*","59", "2,00,000", "10,000","16, 21, 25", "10(16), 15(21), 16(25)",  "Regular","75", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(943, "943", "Aadhar Stambh", "E", "01/02/2020", "", "8*","55", "75,000", "5,000(75,000 - 1,50,000) / 10,000(1,55,000 & above) ","10 - 20", "Same as Term",  "Regular","70", "Available", "Available", "Not Applicable","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(944, "944", "Aadhar Shila", "E", "01/02/2020", "", "8*","55", "75,000", "5,000(75,000 - 1,50,000) / 10,000(1,55,000 & above) ","10 - 20", "Same as Term",  "Regular","70", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(945, "945", "Jeevan Umang", "W", "01/02/2020", "", "90 days*","55", "2,00,000", "25,000","100 - Age", "15, 20, 25, 30",  "Regular","100", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","Basic Sum Assured"))
            add(PlanListDto(947, "947", "Jeevan Shiromani", "M", "01/02/2020", "", "18*","55", "1,00,00,000", "5,00,000","14, 16, 18, 20", "Term - 4",  "Regular","69", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340","Allowed","Allowed","Allowed","1.25 times of SA"))
            add(PlanListDto(948, "948", "Bima Shree", "M", "01/02/2020", "", "8*","55", "10,00,000", "1,00,000","14, 16, 18, 20", "Term - 4",  "Regular","69", "Available", "Available", "I/II/III","Allowed", "Std/NSAP-I/II/III","300/340/360","Allowed","Allowed","Allowed","1.25 times of SA"))
            // This row carries much longer free text in several fields than the rows above; since
            // every field is a plain string, it is copied into the DTO exactly as spelled, without
            // checks.
            add(PlanListDto(855, "855", "Jeevan Amar", "T", "05/08/2019", "", "18*","65", "25 lacs & above", "1 lac / 10 lacs","10 - 40", "Regular - Same as policy term, Limited Premium - (Term minus 5 for Term 10 to 40, Term minus 10 for 15 to 40)",  "Yly, Hly, Single","80*", "Not avilable", "Not avilable", "I/II/III","Not avilable", "Std/NSAP-I/II/III","511/512","Not avilable","Allowed","Allowed","OPTION 1 - Basic SA, OPTION 2 - 1.25 times(Term 10), 1.50 times(Term between 11..15), 1.75 times (Term > 15)"))
        }
        // toList copies into a read-only list, so the MutableList built above is never exposed and
        // callers cannot add or remove plans through the cached reference.
        return list.toList()
    }
}
