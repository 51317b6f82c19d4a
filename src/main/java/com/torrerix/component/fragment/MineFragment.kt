package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

/**
 * The page for PageType.MINE.
 */
class MineFragment : Fragment()
