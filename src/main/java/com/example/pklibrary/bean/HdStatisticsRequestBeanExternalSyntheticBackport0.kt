package com.example.pklibrary.bean
