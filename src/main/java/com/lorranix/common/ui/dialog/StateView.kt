/*
 * Empty marker interface that BaseStateView implements; it declares no members.
 */
package com.lorranix.common.ui.dialog

interface StateView
