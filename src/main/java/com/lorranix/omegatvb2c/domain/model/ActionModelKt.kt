/*
 * Maps a parsed ActionResponse to ActionModel objects, one per data entry in the same order,
 * copying fields from each entry's nullable attributes so any missing level gives null. Price
 * strings go through convertPriceToInt, which turns absent or unparsable prices into 0.
 */
package com.lorranix.omegatvb2c.domain.model

fun ActionResponse.convertToListModels(): List<ActionModel> {
    val listModels = mutableListOf<ActionModel>()
    // Each model's id comes from attributes.promotionId, not the entry's own numeric id; purchased
    // stays false.
    this.data.forEach { actionsData ->
        listModels.add(
            ActionModel(
                id = actionsData.attributes?.promotionId,
                name = actionsData.attributes?.name,
                tariffId = actionsData.attributes?.tariffId,
                gift = actionsData.attributes?.labelDescT,
                desc = actionsData.attributes?.descT,
                paymentDesc = actionsData.attributes?.paymentDescT,
                order = actionsData.attributes?.order,
                imageUrlTv = actionsData.attributes?.imgLg?.data?.attributes?.url,
                imageUrlPhone = actionsData.attributes?.imgXs?.data?.attributes?.url,
                priceOld = convertPriceToInt(actionsData.attributes?.priceOld),
                priceNew = convertPriceToInt(actionsData.attributes?.priceNew)
            )
        )
    }
    return listModels
}

fun convertPriceToInt(price: String?): Int {
    // Holds the text to parse, which is the input unchanged unless it contains spaces.
    var pricetoInt = price
    // A missing price yields 0; spaces inside the price are stripped before parsing
    if (price != null && price.contains(" ")) {
        pricetoInt = price.replace(" ", "")
    }
    // Example: "1 200" becomes 1200 and "12.5" becomes 12; other non-digits, such as a tab, give 0.
    return pricetoInt?.toDoubleOrNull()?.toInt() ?: 0
}
