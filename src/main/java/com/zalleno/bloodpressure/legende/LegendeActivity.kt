/*
 * Shows the legend screen, inflated from its layout, with the toolbar set as action bar and an Up
 * arrow. Pressing Up goes through onBackPressed, which just finishes the activity. The menu_stats
 * resource supplies the action bar items, and any item other than Up is left to the base class.
 */
package com.zalleno.bloodpressure.legende

import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.databinding.LegendeLayoutBinding

/**
 * The binding and context live at file level, not in the class, so each onCreate overwrites them
 * and they refer to the most recently created instance.
 */
private lateinit var binding: LegendeLayoutBinding
private lateinit var mContext: Context

class LegendeActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LegendeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater

        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.menu_stats, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        // Only the Up arrow (android.R.id.home) is handled here, and returning true marks it as
        // consumed.
        return if (id == android.R.id.home) {

            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
    }
}
