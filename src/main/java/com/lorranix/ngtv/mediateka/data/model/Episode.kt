/*
 * Plain holder of an episode name, defaulting to Episode 1, and an optional program.
 */
package com.lorranix.ngtv.mediateka.data.model

class Episode (){
    var name: String="Episode 1"
     var program : MediatekaProgram? = null
}
