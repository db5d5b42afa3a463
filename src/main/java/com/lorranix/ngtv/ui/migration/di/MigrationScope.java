/*
 * Custom injection scope that tags the migration bindings; RUNTIME retention keeps it visible
 * through reflection.
 */
package com.lorranix.ngtv.ui.migration.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface MigrationScope {
}
