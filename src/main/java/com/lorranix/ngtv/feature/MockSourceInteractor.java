/*
 * Declares a SourceContract.Interactor implementation that adds no members of its own.
 */
package com.lorranix.ngtv.feature;

import com.lorranix.ngtv.contracts.SourceContract;

public class MockSourceInteractor implements SourceContract.Interactor {
}
