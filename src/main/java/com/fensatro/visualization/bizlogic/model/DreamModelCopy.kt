/*
 * Holds a mutable copy of a dream entry's fields, with data-class equality, copying and text form
 * over all thirteen fields. A second constructor builds it from a DreamModel.
 */
package com.fensatro.visualization.bizlogic.model

/**
 * Every parameter has a default, so an instance can be made with no arguments: nullable fields
 * null, flags false, visualizedTime zero. The model's preinstalled, preinstalledDreamDeleted and
 * setForGridBoard fill the fields prefixed with "is".
 */
data class DreamModelCopy(
    var filename: String? = null,
    var path: String? = null,
    var thumbnailPath: String? = null,
    var isPreinstalledDreamDeleted: Boolean = false,
    var isPreinstalled: Boolean = false,
    var description: String? = null,
    var link: String? = null,
    var lastNotificationDate: String? = null,
    var nextNotificationDate: String? = null,
    var visualizedTime: Int = 0,
    var positionInList: Long? = null,
    var category: Int? = null,
    var isSetForGridBoard: Boolean = false
) {
    // Copies every field of the given model
    constructor(model: DreamModel):this(
        model.filename,
        model.path,
        model.thumbnailPath,
        model.preinstalledDreamDeleted,
        model.preinstalled,
        model.description,
        model.link,
        model.lastNotificationDate,
        model.nextNotificationDate,
        model.visualizedTime,
        model.positionInList,
        model.category,
        model.setForGridBoard
    )
}
