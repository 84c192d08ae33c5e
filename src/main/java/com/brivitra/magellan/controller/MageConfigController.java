/*
 * Serves one GET endpoint at /mage/config/enum-list that fetches enum entries from
 * MageConfigService and returns them as response objects, one per entry.
 */
package com.brivitra.magellan.controller;

import com.brivitra.magellan.annotation.MageNoViewRange;
import com.brivitra.magellan.controller.response.MageEnumListResponse;
import com.brivitra.magellan.service.MageConfigService;
import com.brivitra.magellan.service.dto.MageEnumDTO;
import com.brivitra.microservice.common.Response;
import com.brivitra.microservice.common.ResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@MageNoViewRange
@RestController
@RequestMapping
@Api(
		value = "系统基本配置信息",
		description = "获取省市区列表，获取经营类目列表，获取银行列表，卡柄查询",
		tags = "系统基本配置信息",
		consumes = "application/json",
		produces = "application/json"
)
public class MageConfigController {

	private static final Logger log = LoggerFactory.getLogger(MageConfigController.class);

	@Autowired
	private MageConfigService mageConfigService;

	@GetMapping("/mage/config/enum-list")
	@ResponseBody
    @ApiOperation(
			value = "查询枚举列表",
			notes = "枚举列表"
    )
	public Response<List<MageEnumListResponse>> enumList() {
		// The service is called once per request, and the list order it returns is kept in the
		// response.
		List<MageEnumDTO> mageEnumDTOList = mageConfigService.enumList();
		List<MageEnumListResponse> mageEnumListResponseList = new ArrayList<>();
		// A null or empty service result still gives a success response with an empty list, never
		// null; each entry is copied by matching property names and types.
		if (mageEnumDTOList != null && !mageEnumDTOList.isEmpty()) {
			mageEnumDTOList.forEach(mageEnumDTO -> {
				MageEnumListResponse mageEnumListResponse = new MageEnumListResponse();
				BeanUtils.copyProperties(mageEnumDTO, mageEnumListResponse);
				mageEnumListResponseList.add(mageEnumListResponse);
			});
		}
		return ResponseUtils.success(mageEnumListResponseList);
	}

}
