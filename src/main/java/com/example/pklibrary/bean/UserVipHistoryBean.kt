/*
 * Carries a user's history grouped into typed record lists, and flattens the non-empty ones into
 * one list of lists for display.
 */
package com.example.pklibrary.bean

data class UserVipHistoryBean(
    val pkUser: UserInfoBean?,
    val pkUserFlag: String?,
    val bmxxList: List<Bmxx>?,
    val mobileUpdateList: List<MobileUpdate>?,
    val pkOrderList: List<PkOrder>?,
    val tfxxList: List<Tfxx>?,
    val userLogoffList: List<UserLogoff>?,
    val userRoleList: List<UserRole>
    ){
    /**
     * Keeps a fixed order and skips null or empty lists, so positions shift: if only orders and
     * roles are filled, the result has two entries.
     */
    fun getAdapterData():List<List<*>>{
        val data = mutableListOf<List<*>>()
        if(bmxxList.isNullOrEmpty().not()){
            data.add(bmxxList!!)
        }
        if(mobileUpdateList.isNullOrEmpty().not()){
            data.add(mobileUpdateList!!)
        }
        if(pkOrderList.isNullOrEmpty().not()){
            data.add(pkOrderList!!)
        }
        if(tfxxList.isNullOrEmpty().not()){
            data.add(tfxxList!!)
        }
        if(userLogoffList.isNullOrEmpty().not()){
            data.add(userLogoffList!!)
        }
        if(userRoleList.isNullOrEmpty().not()){
            data.add(userRoleList)
        }
        return data
    }
}
