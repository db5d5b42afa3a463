/*
 * Declares two empty marker interfaces, and Presenter implements Observable.
 */
package com.lorranix.ngtv.catalog.share.presenters

interface ViewHelper {
    interface Observable
    interface Observer
}
