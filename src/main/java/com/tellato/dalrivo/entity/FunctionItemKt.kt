/*
 * Item-type codes that FunctionItem and LocationFunctionItem return as itemType.
 */
@file:JvmName("FunctionItemKt")

package com.tellato.dalrivo.entity

const val FUNCTION_ITEM_TYPE_COMMON = 1
const val FUNCTION_ITEM_TYPE_LOCATION = 2
