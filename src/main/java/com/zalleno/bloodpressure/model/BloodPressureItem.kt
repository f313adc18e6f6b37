/*
 * Holds one blood pressure reading as a Serializable record with a Long id; pulse, both pressures,
 * date, time, uid, short date and note are all kept as nullable strings. It has three
 * constructors: empty, full with an id, and full without an id.
 */
package com.zalleno.bloodpressure.model

import java.io.Serializable

class BloodPressureItem : Serializable {
    var id: Long = 0
    var pulse : String? = null
    var syspressure: String? = null
    var diaspressure: String? = null
    var date: String? = null
    var time: String? = null
    var uid: String? = null
    var dateshort: String? = null
    var shortnote: String? = null

    companion object {
        /**
         * A fixed serial version keeps serialized instances readable across changes to the class,
         * and changing it makes earlier serialized forms fail to load.
         */
        private const val serialVersionUID = 3970345959136450112L
    }

    constructor() {
    }

    constructor(id: Long, pulse : String?, syspressure: String?, diaspressure: String?, datesaved: String?, timesaved : String?, uid : String?, dateshort : String?, shortnote : String?) {
        this.id = id
        this.pulse = pulse
        this.syspressure = syspressure
        this.diaspressure = diaspressure
        // The constructor parameter datesaved lands in date, and timesaved lands in time.
        this.date = datesaved
        this.time = timesaved
        this.uid = uid
        this.dateshort = dateshort
        this.shortnote = shortnote
    }

    /**
     * Here id keeps its initializer value 0, and every other field is set from its parameter.
     */
    constructor(pulse : String?, syspressure: String?, diaspressure: String?, datesaved: String?, timesaved : String?, uid : String?, dateshort : String?, shortnote : String?) {
        this.pulse = pulse
        this.syspressure = syspressure
        this.diaspressure = diaspressure
        this.date = datesaved
        this.time = timesaved
        this.uid = uid
        this.dateshort = dateshort
        this.shortnote = shortnote
    }


}
