/*
 * Shows stored events in a list screen. onCreate injects the repository through the logger
 * component, attaches a LoggerAdapter and subscribes to repository.getAll. Each emitted list goes
 * into the adapter; an error is shown as a toast with its message, or the exception's class name
 * when the message is null. onDestroy disposes the subscription if it is still live.
 */
package com.lorranix.debuglogger.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.R
import com.lorranix.debuglogger.db.Repository
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LoggerDebugActivity : Activity() {

    @Inject
    lateinit var repository: Repository

    private var subscription: Disposable? = null
    private val adapter = LoggerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logger_debug)

        // This must run before the repository is read below, because a lateinit property throws if
        // it is read before it is set.
        LoggerManager.getOrCreateInstance(application).component.injectDebugActivity(this)

        findViewById<RecyclerView>(R.id.logger_recycler_view).also {
            it.adapter = adapter
        }
        subscription = repository.getAll()
            .subscribe(
                {
                    adapter.updateEvents(it)
                },
                {
                    Toast.makeText(
                        this,
                        "error  ${it.message ?: it::class.java.simpleName}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            )
    }

    override fun onDestroy() {
        if (subscription?.isDisposed != true) {
            subscription?.dispose()
        }
        super.onDestroy()
    }
}
